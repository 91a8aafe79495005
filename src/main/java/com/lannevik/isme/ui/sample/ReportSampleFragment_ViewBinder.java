/*
 * Connects ReportSampleFragment to ButterKnife by casting the target and constructing a
 * ReportSampleFragment_ViewBinding. Any other target type fails the cast with ClassCastException.
 */
package com.lannevik.isme.ui.sample;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportSampleFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindFragment(finder, (ReportSampleFragment) target, source);
  }

  public Unbinder bindFragment(final Finder finder, final ReportSampleFragment target, Object source) {
    return new ReportSampleFragment_ViewBinding<>(target, finder, source);
  }
}
