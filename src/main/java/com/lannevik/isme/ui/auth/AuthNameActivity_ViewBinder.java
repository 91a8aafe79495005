/*
 * Binds AuthNameActivity views by passing bind on to createBinding, which builds an
 * AuthNameActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.lannevik.isme.ui.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthNameActivity_ViewBinder implements ViewBinder<AuthNameActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthNameActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, AuthNameActivity target, Object source) {
    return new AuthNameActivity_ViewBinding<>(target, finder, source);
  }
}
