/*
 * Binds notification items into item_activity rows: the time, title and content, an icon loaded
 * from the item's image path, and an unread marker. Tapping a row forwards the item and its
 * position to an OnItemClickListener if one is set; with none set, the tap does nothing.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.NotificationRespBean;

import java.util.List;

public class NotificationAdapter extends ListBaseAdapter<NotificationRespBean.NotificationItem> {
    private Context context;
    private OnItemClickListener listener;

    public NotificationAdapter(Context context, List<NotificationRespBean.NotificationItem> list) {
        super(context, R.layout.item_activity, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final NotificationRespBean.NotificationItem item, final int position) {
        RelativeLayout row = holder.getView(R.id.realtive_notification);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

        TextView tv_unread = holder.getView(R.id.tv_is_read);
        // A push status of 1 shows the unread marker. Every other value makes it INVISIBLE, which
        // keeps its space in the layout and clears a marker left over from a recycled row.
        if (item.getPushStatus() == 1) {
            tv_unread.setVisibility(View.VISIBLE);
        } else {
            tv_unread.setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_time, item.getPushDate());
        holder.setText(R.id.tv_title, item.getPushTitle());
        holder.setText(R.id.tv_content, item.getPushContent());

        SimpleDraweeView iconView = holder.getView(R.id.img_icon);
        // SimpleDraweeView loads the image from this path string through Fresco.
        iconView.setImageURI(item.getImagePath());

    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationRespBean.NotificationItem item, int position);
    }
}
