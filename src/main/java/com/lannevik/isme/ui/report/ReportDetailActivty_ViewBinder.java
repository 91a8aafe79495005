/*
 * Butter Knife binder for ReportDetailActivty: bind delegates to bindActivity, which returns a new
 * ReportDetailActivty_ViewBinding for the target as the Unbinder.
 */
package com.lannevik.isme.ui.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportDetailActivty_ViewBinder implements ViewBinder<ReportDetailActivty> {
  @Override
  public Unbinder bind(Finder finder, ReportDetailActivty target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ReportDetailActivty target, Object source) {
    return new ReportDetailActivty_ViewBinding<>(target, finder, source);
  }
}
