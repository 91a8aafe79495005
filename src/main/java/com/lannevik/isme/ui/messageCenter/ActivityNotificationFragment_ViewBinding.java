/*
 * Binds five views of an ActivityNotificationFragment: the pull-to-refresh list, plus the icon,
 * text, container and button of its no-data view. The constructor fills the fragment's fields from
 * source through the Finder. unbind nulls those fields and then target, so the fragment holds no
 * view references afterwards. No listeners are attached here, so this binding keeps no views of
 * its own.
 */
package com.lannevik.isme.ui.messageCenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

public class ActivityNotificationFragment_ViewBinding<T extends ActivityNotificationFragment>
        implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind checks it to reject a repeated call.
     */
    protected T target;

    public ActivityNotificationFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required, so a layout missing one of these ids, or holding a different
        // view type, fails here.
        target.prrcvActiNotificationList = finder.findRequiredViewAsType(source,
                R.id.prrcv_acti_notification_list, "field 'prrcvActiNotificationList'", PullToRefreshRecycleView.class);
        target.imgIcon = finder.findRequiredViewAsType(source,
                R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvDesc = finder.findRequiredViewAsType(source,
                R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.lienarNoData = finder.findRequiredViewAsType(source,
                R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
        target.btnNoDataSubmit = finder.findRequiredViewAsType(source,
                R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fragment's fields are cleared. The views themselves are not touched.
        target.prrcvActiNotificationList = null;
        target.imgIcon = null;
        target.tvDesc = null;
        target.lienarNoData = null;
        target.btnNoDataSubmit = null;

        this.target = null;
    }
}
