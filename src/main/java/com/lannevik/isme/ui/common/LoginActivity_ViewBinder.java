/*
 * ButterKnife entry point for LoginActivity: binding returns a LoginActivity_ViewBinding, which
 * fills its views and click handlers.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<com.lannevik.isme.ui.common.LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lannevik.isme.ui.common.LoginActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, com.lannevik.isme.ui.common.LoginActivity target,
      Object source) {
    // The returned Unbinder removes those bindings when needed.
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
