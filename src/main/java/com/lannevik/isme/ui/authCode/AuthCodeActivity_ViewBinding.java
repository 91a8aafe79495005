/*
 * Assigns five required views of AuthCodeActivity at construction: the pull-to-refresh list, the
 * toolbar, and the description, button and container of its empty state. None of them gets a
 * listener, so unbind only nulls the fields and the target reference.
 */
package com.lannevik.isme.ui.authCode;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

/**
 * Holds the bound activity so that unbind can null its view fields. target becomes null after the
 * first unbind.
 */
public class AuthCodeActivity_ViewBinding<T extends AuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in declaration order, so a failure on a later id leaves the earlier fields already
   * assigned on the activity.
   */
  public AuthCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws instead of leaving a
    // field null.
    target.prrcv_auth_code_list = finder.findRequiredViewAsType(source, R.id.prrcv_auth_code_list, "field 'prrcv_auth_code_list'", PullToRefreshRecycleView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnNoDataSubmit = finder.findRequiredViewAsType(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity drop its views; a field added above must also be
    // nulled here.
    target.prrcv_auth_code_list = null;
    target.mToolbar = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;

    // This is the reference that the null check above tests.
    this.target = null;
  }
}
