/*
 * Connects SampleHtmlActivity to ButterKnife by casting the target and constructing a
 * SampleHtmlActivity_ViewBinding. Any other target type fails the cast with ClassCastException.
 */
package com.lannevik.isme.ui.sample;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SampleHtmlActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindHtmlActivity(finder, (SampleHtmlActivity) target, source);
  }

  public Unbinder bindHtmlActivity(final Finder finder, final SampleHtmlActivity target,
      Object source) {
    return new SampleHtmlActivity_ViewBinding<>(target, finder, source);
  }
}
