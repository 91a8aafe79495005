/*
 * Gives ButterKnife a binding for AuthCodeActivity by creating an AuthCodeActivity_ViewBinding for
 * the target, finder and source.
 */
package com.lannevik.isme.ui.authCode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCodeActivity_ViewBinder implements ViewBinder<AuthCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthCodeActivity target, Object source) {
    return new AuthCodeActivity_ViewBinding<>(target, finder, source);
  }
}
