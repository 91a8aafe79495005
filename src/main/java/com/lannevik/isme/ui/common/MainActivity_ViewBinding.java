/*
 * Fills MainActivity's view fields from source in the constructor and empties them again in
 * unbind. The held target serves both as the object to clear and as the marker of whether clearing
 * has already happened. Views are resolved through the Finder, so the same code serves any source
 * the Finder accepts.
 */
package com.lannevik.isme.ui.common;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds eight views of MainActivity with no click handlers, so unbind only has fields to null and
 * no listeners to detach.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null; that null is the cleared state
   * checked at the top of unbind.
   */
  protected T target;

  /**
   * Every lookup is required. An id missing from the layout, or holding a different view type,
   * throws and leaves the later fields unset.
   */
  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nav_view = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.img_is_me = finder.findRequiredViewAsType(source, R.id.img_is_me, "field 'img_is_me'", ImageView.class);
    target.img_is_real_me = finder.findRequiredViewAsType(source, R.id.img_is_real_me, "field 'img_is_real_me'", ImageView.class);
    target.img_is_real_me_me = finder.findRequiredViewAsType(source, R.id.img_is_real_me_me, "field 'img_is_real_me_me'", ImageView.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.img_report_query = finder.findRequiredViewAsType(source, R.id.img_report_query, "field 'img_report_query'", ImageView.class);
    target.et_report_query = finder.findRequiredViewAsType(source, R.id.et_report_query, "field 'et_report_query'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in MainActivity that touches these fields gets null, so view access
    // must not outlive the unbind call.
    target.nav_view = null;
    target.mToolbar = null;
    target.img_is_me = null;
    target.img_is_real_me = null;
    target.img_is_real_me_me = null;
    target.drawer = null;
    target.img_report_query = null;
    target.et_report_query = null;

    // Done last, so the check above trips only after every field has been cleared.
    this.target = null;
  }
}
