/*
 * Turns ButterKnife's untyped bind call into a typed one by casting the target and building the
 * binding that serves as the fragment's Unbinder.
 */
package com.lannevik.isme.ui.messageCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for OSNotificationFragment. All view lookups and clearing live in
 * OSNotificationFragment_ViewBinding.
 */
public final class OSNotificationFragment_ViewBinder
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if target is not an OSNotificationFragment.
        return bindFragment(finder, (OSNotificationFragment) target, source);
    }

    public Unbinder bindFragment(Finder finder, OSNotificationFragment target, Object source) {
        // finder and source go to the binding unchanged.
        return new OSNotificationFragment_ViewBinding<>(target, finder, source);
    }
}
