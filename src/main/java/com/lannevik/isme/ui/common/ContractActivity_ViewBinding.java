/*
 * Binding between ContractActivity and its layout: the constructor fills three fields, and unbind
 * nulls them and then its own target.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Fills toolbar and the two phone numbers of ContractActivity. All three are required.
 */
public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view at tv_phone or tv_mobile that is not a TextView, throws here with the
   * field named in the message.
   */
  public ContractActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_mobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_phone = null;
    target.tv_mobile = null;

    this.target = null;
  }
}
