package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links DiscountRuleActivity to ButterKnife: bind forwards to bindDiscountRuleActivity, which
 * returns a new DiscountRuleActivity_ViewBinding as the Unbinder.
 */
public final class DiscountRuleActivity_ViewBinder implements ViewBinder<DiscountRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, DiscountRuleActivity target, Object source) {
    return bindDiscountRuleActivity(finder, target, source);
  }

  public Unbinder bindDiscountRuleActivity(Finder finder, DiscountRuleActivity target, Object source) {
    return new DiscountRuleActivity_ViewBinding<>(target, finder, source);
  }
}
