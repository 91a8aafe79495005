/*
 * Hands a SubmitInfoAcivity to a new SubmitInfoAcivity_ViewBinding, whose constructor assigns the
 * activity's views at once; the returned Unbinder is what clears them later.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for SubmitInfoAcivity. bind only forwards to bindSubmitInfoAcivity, which builds the Unbinder
 * from target, finder and source.
 */
public final class SubmitInfoAcivity_ViewBinder implements ViewBinder<SubmitInfoAcivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitInfoAcivity target, Object source) {
    return bindSubmitInfoAcivity(finder, target, source);
  }

  public Unbinder bindSubmitInfoAcivity(Finder finder, SubmitInfoAcivity target, Object source) {
    // Whatever the binding's constructor throws reaches the caller of bind unchanged.
    return new SubmitInfoAcivity_ViewBinding<>(target, finder, source);
  }
}
