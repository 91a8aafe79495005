/*
 * Butter Knife binder for ReportFragment: bind delegates to bindActivity, which returns a new
 * ReportFragment_ViewBinding for the target as the Unbinder.
 */
package com.lannevik.isme.ui.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportFragment_ViewBinder implements ViewBinder<ReportFragment> {
  @Override
  public Unbinder bind(Finder finder, ReportFragment target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ReportFragment target, Object source) {
    return new ReportFragment_ViewBinding<>(target, finder, source);
  }
}
