/*
 * Turns ButterKnife's untyped bind call into a typed one by casting the target and building its
 * binding object, which serves as the Unbinder the fragment keeps.
 */
package com.lannevik.isme.ui.messageCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ActivityNotificationFragment. All view lookups and clearing live in
 * ActivityNotificationFragment_ViewBinding.
 */
public final class ActivityNotificationFragment_ViewBinder
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if target is not an ActivityNotificationFragment.
        return bindFragment(finder, (ActivityNotificationFragment) target, source);
    }

    public Unbinder bindFragment(Finder finder, ActivityNotificationFragment target, Object source) {
        // finder and source are passed through unchanged to the binding.
        return new ActivityNotificationFragment_ViewBinding<>(target, finder, source);
    }
}
