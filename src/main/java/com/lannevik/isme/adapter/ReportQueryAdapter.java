/*
 * Binds ReportQueryItem rows into the shared read-record layout, giving its view ids other
 * content: tv_company gets the type label and name, tv_read_time the query date, and
 * tv_export_time the authorisation code. A tap hands the row's item to the one listener set
 * through setOnItemClickListener.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.view.View;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;

import java.util.List;

/**
 * Rows of the user's past queries by authorisation code. It uses the three-line row of the read
 * records (item_report_record): report type and name, query time, authorisation code.
 */
public class ReportQueryAdapter extends ListBaseAdapter<ReportQueryListRespBean.ReportQueryItem> {
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener listener;

    public ReportQueryAdapter(Context context, List<ReportQueryListRespBean.ReportQueryItem> list) {
        super(context, R.layout.item_report_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ReportQueryListRespBean.ReportQueryItem item, int position) {
        // A null name becomes empty, and trim drops the two spaces when the label or the name is
        // missing: type "2" with a null name shows just 真是我.
        String name = item.getName() == null ? "" : item.getName();
        holder.setText(R.id.tv_company, (getTypeName(item.getType()) + "  " + name).trim());
        holder.setText(R.id.tv_read_time, "查询时间  " + item.getQueryDate());
        holder.setText(R.id.tv_export_time, "授权码  " + item.getAuthCode());
        // The listener is read at tap time, so one set after binding still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * "1" to "3" name the report; anything else gives an empty label.
     */
    private String getTypeName(String type) {
        // The literal is compared with equals, so a null type falls through to the empty label.
        if ("1".equals(type)) {
            return "真我";
        } else if ("2".equals(type)) {
            return "真是我";
        } else if ("3".equals(type)) {
            return "真的是我";
        }
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReportQueryListRespBean.ReportQueryItem item);
    }
}
