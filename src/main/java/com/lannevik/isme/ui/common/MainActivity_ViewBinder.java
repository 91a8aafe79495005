/*
 * Hands a MainActivity to a new MainActivity_ViewBinding, whose constructor looks up and assigns
 * all of the activity's views at once; the returned Unbinder is what later clears them.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for MainActivity. bind only forwards to bindMainActivity, which builds the Unbinder
 * from target, finder and source.
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return bindMainActivity(finder, target, source);
  }

  public Unbinder bindMainActivity(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
