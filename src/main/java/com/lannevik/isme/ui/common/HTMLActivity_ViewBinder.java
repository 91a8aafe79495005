package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links HTMLActivity to ButterKnife: bind forwards to bindHTMLActivity, which returns a new
 * HTMLActivity_ViewBinding as the Unbinder.
 */
public final class HTMLActivity_ViewBinder implements ViewBinder<HTMLActivity> {
  @Override
  public Unbinder bind(Finder finder, HTMLActivity target, Object source) {
    return bindHTMLActivity(finder, target, source);
  }

  public Unbinder bindHTMLActivity(Finder finder, HTMLActivity target, Object source) {
    return new HTMLActivity_ViewBinding<>(target, finder, source);
  }
}
