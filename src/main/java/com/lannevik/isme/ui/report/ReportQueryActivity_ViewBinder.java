/*
 * Hands ButterKnife a ReportQueryActivity_ViewBinding for the target activity, returned as the
 * Unbinder that later releases its views.
 */
package com.lannevik.isme.ui.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportQueryActivity_ViewBinder implements ViewBinder<ReportQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportQueryActivity target, Object source) {
    return new ReportQueryActivity_ViewBinding<>(target, finder, source);
 }
}
