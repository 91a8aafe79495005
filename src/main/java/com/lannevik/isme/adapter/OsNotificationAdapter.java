/*
 * Binds notification items into item_os rows showing the time, title and content, with no icon.
 * The unread marker is made INVISIBLE on every row whatever the item's push status, so it keeps
 * its space in the layout. Tapping a row passes the item and its position to the
 * OnItemClickListener when one is set, and does nothing otherwise.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.NotificationRespBean;

import java.util.List;

public class OsNotificationAdapter extends ListBaseAdapter<NotificationRespBean.NotificationItem> {
    private Context context;
    private OnItemClickListener listener;

    public OsNotificationAdapter(Context context, List<NotificationRespBean.NotificationItem> list) {
        super(context, R.layout.item_os, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final NotificationRespBean.NotificationItem item, final int position) {
        RelativeLayout row = holder.getView(R.id.realtive_notification);
        holder.setText(R.id.tv_time, item.getPushDate());
        holder.setText(R.id.tv_title, item.getPushTitle());
        holder.setText(R.id.tv_content, item.getPushContent());
        TextView tv_unread = holder.getView(R.id.tv_is_read);
        tv_unread.setVisibility(View.INVISIBLE);


        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

    }

    public OnItemClickListener getListener() {
        return listener;
    }

    /**
     * The click handler reads this field at tap time, so a listener set after binding still
     * receives taps on rows already shown.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationRespBean.NotificationItem item, int position);
    }
}
