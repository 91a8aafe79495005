/*
 * Binding between LiveDetectResultActivity and its layout; unbind clears mToolbar and then its
 * target reference.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds only mToolbar. A layout without R.id.toolbar, or with a non-Toolbar there, throws during
 * construction.
 */
public class LiveDetectResultActivity_ViewBinding<T extends LiveDetectResultActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a second call.
   */
  protected T target;

  public LiveDetectResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    // Unbinding twice throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Clearing target last means the guard above throws on any later unbind.
    this.target = null;
  }
}
