/*
 * Hands a SubmitInfoAcivity1 to a new SubmitInfoAcivity1_ViewBinding, whose constructor assigns
 * the form's views and wires their clicks at once; the returned Unbinder clears both later.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for SubmitInfoAcivity1. bind only forwards to bindSubmitInfoAcivity1, which builds the Unbinder
 * from target, finder and source.
 */
public final class SubmitInfoAcivity1_ViewBinder implements ViewBinder<SubmitInfoAcivity1> {
  @Override
  public Unbinder bind(Finder finder, SubmitInfoAcivity1 target, Object source) {
    return bindSubmitInfoAcivity1(finder, target, source);
  }

  public Unbinder bindSubmitInfoAcivity1(Finder finder, SubmitInfoAcivity1 target, Object source) {
    // The binding's constructor, and so this call, throws if a required view is missing.
    return new SubmitInfoAcivity1_ViewBinding<>(target, finder, source);
  }
}
