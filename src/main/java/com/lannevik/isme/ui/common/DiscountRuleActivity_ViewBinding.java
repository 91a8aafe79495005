/*
 * Binding between DiscountRuleActivity and its layout; unbind nulls mToolbar and then target, so
 * the activity stops holding the toolbar.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Holds the activity's toolbar between bind and unbind. If the layout lacks R.id.toolbar,
 * construction throws.
 */
public class DiscountRuleActivity_ViewBinding<T extends DiscountRuleActivity> implements Unbinder {
  protected T target;

  public DiscountRuleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding again after the first call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Nulling target is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
