/*
 * Links AuthCodeQueryActivity to ButterKnife: bind forwards to bindAuthCodeQueryActivity, which
 * returns a new AuthCodeQueryActivity_ViewBinding as the Unbinder.
 */
package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCodeQueryActivity_ViewBinder implements ViewBinder<AuthCodeQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthCodeQueryActivity target, Object source) {
    return bindAuthCodeQueryActivity(finder, target, source);
  }

  public Unbinder bindAuthCodeQueryActivity(Finder finder, AuthCodeQueryActivity target, Object source) {
    return new AuthCodeQueryActivity_ViewBinding<>(target, finder, source);
  }
}
