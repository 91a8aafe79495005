package com.lannevik.isme.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for OrderFragment goes through OrderFragmentUnbinder, which does the view lookups.
 */
public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragmentUnbinder<>(target, finder, source);
  }
}
