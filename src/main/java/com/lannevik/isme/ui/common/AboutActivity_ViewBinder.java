/*
 * Links AboutActivity to ButterKnife: bind forwards to bindAboutActivity, which returns a new
 * AboutActivity_ViewBinding as the Unbinder.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return bindAboutActivity(finder, target, source);
  }

  public Unbinder bindAboutActivity(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
