package com.lannevik.isme.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links ContractActivity to ButterKnife: bind forwards to bindContractActivity, which returns a
 * new ContractActivity_ViewBinding as the Unbinder.
 */
public final class ContractActivity_ViewBinder implements ViewBinder<ContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractActivity target, Object source) {
    return bindContractActivity(finder, target, source);
  }

  public Unbinder bindContractActivity(Finder finder, ContractActivity target, Object source) {
    return new ContractActivity_ViewBinding<>(target, finder, source);
  }
}
