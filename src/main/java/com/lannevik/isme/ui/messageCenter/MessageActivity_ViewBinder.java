package com.lannevik.isme.ui.messageCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for MessageActivity. Binding and unbinding of views and click listeners
 * live in MessageActivity_ViewBinding.
 */
public final class MessageActivity_ViewBinder
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (MessageActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, MessageActivity target, Object source) {
        return new MessageActivity_ViewBinding<>(target, finder, source);
    }
}
