/*
 * Binds report viewing records into item_report_record rows as plain text: the company name, the
 * viewing time and the export time, the times each with a fixed Chinese label. Rows have no click
 * handling, and the adapter keeps no listener.
 */
package com.lannevik.isme.adapter;

import android.content.Context;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.ReportRecordRespBean;

import java.util.List;

public class ReportRecordAdapter extends ListBaseAdapter<ReportRecordRespBean.ReportRecordItem> {
    private Context context;

    public ReportRecordAdapter(Context context, List<ReportRecordRespBean.ReportRecordItem> list) {
        super(context, R.layout.item_report_record, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ReportRecordRespBean.ReportRecordItem item, int position) {
        holder.setText(R.id.tv_company, item.getCompanyName());
        holder.setText(R.id.tv_read_time, "查看时间  " + item.getViewDate());
        holder.setText(R.id.tv_export_time, "导出时间  " + item.getExportDate());
    }
}
