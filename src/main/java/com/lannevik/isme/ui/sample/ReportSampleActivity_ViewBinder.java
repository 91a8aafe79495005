/*
 * Connects ReportSampleActivity to ButterKnife by casting the generic target and constructing a
 * ReportSampleActivity_ViewBinding for it. A target of any other type fails the cast with
 * ClassCastException.
 */
package com.lannevik.isme.ui.sample;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportSampleActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (ReportSampleActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final ReportSampleActivity target, Object source) {
    return new ReportSampleActivity_ViewBinding<>(target, finder, source);
  }
}
