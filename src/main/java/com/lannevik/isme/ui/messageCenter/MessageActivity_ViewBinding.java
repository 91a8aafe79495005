/*
 * Wires a MessageActivity's toolbar, two tab buttons with their companion views, and the
 * notification ViewPager. Both buttons get debounced listeners that pass the clicked view to the
 * activity's onViewClicked, so that method must tell the two apart by id. unbind nulls every field
 * on the activity, detaches both listeners through the views stored here, and clears target last.
 */
package com.lannevik.isme.ui.messageCenter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds the activity's views and sends clicks from both tab buttons to onViewClicked.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity>
        implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind. A null value means the bindings are
     * gone.
     */
    protected T target;

    /**
     * The button views are kept so that unbind can remove their click listeners.
     */
    private View btnOsView;
    private View btnActivityView;

    public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // viewOs and viewActivity are fetched as plain Views with no cast, so any view type at
        // those ids is accepted.
        target.viewOs = finder.findRequiredView(source,
                R.id.view_os, "field 'viewOs'");
        // This local shadows the field of the same name. The field is set from it after the cast
        // below.
        View btnOsView = finder.findRequiredView(source,
                R.id.btn_os, "field 'btnOs' and method 'onViewClicked'");
        // The cast comes after the lookup, so a non-Button at btn_os fails with the field name in
        // the message.
        target.btnOs = finder.castView(btnOsView,
                R.id.btn_os, "field 'btnOs'", Button.class);
        this.btnOsView = btnOsView;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so one tap switches the tab once.
        btnOsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.viewActivity = finder.findRequiredView(source,
                R.id.view_activity, "field 'viewActivity'");
        View btnActivityView = finder.findRequiredView(source,
                R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
        target.btnActivity = finder.castView(btnActivityView,
                R.id.btn_activity, "field 'btnActivity'", Button.class);
        this.btnActivityView = btnActivityView;
        btnActivityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The ViewPager is bound last, so it stays unset if any earlier lookup throws.
        target.vpNotification = finder.findRequiredViewAsType(source,
                R.id.vp_notification, "field 'vpNotification'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.viewOs = null;
        target.btnOs = null;
        target.viewActivity = null;
        target.btnActivity = null;
        target.vpNotification = null;

        // The listeners reach the activity through target. Removing them means the buttons no
        // longer hold on to it.
        btnOsView.setOnClickListener(null);
        btnOsView = null;
        btnActivityView.setOnClickListener(null);
        btnActivityView = null;

        this.target = null;
    }
}
