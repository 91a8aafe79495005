/*
 * Binds report items into item_report rows, choosing which sections show from the item's report
 * status and, for status 1, its order status. convert gathers the row's views, lets
 * applyStatusViews set their visibility and text, then sets the type label and icon. A tap on the
 * row goes to onItemClick, and a tap on the action text goes to onActionClick. That text reads
 * 去付款, 重新查询 or 查看记录 depending on status, and the listener receives only the item, so it must read
 * the statuses to know which action was meant.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.ReportRespBean;

import java.util.List;

public class ReportAdapter extends ListBaseAdapter<ReportRespBean.ReportItemBean> {
    private Context context;
    private OnReportActionListener listener;

    public ReportAdapter(Context context, List<ReportRespBean.ReportItemBean> list) {
        super(context, R.layout.item_report, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final ReportRespBean.ReportItemBean item, int position) {
        ImageView icon = holder.getView(R.id.img_report_type);

        TextView tv_date = holder.getView(R.id.tv_date);
        LinearLayout linear_unpaid = holder.getView(R.id.linear_report_no);
        TextView tv_fail = holder.getView(R.id.tv_report_fail);
        LinearLayout linear_reportinfo = holder.getView(R.id.lienar_report_info);
        TextView tv_reportNum = holder.getView(R.id.tv_report_number);
        TextView tv_report_search = holder.getView(R.id.tv_report_query_date);
        TextView tv_report_type = holder.getView(R.id.tv_report_type);
        LinearLayout validate_date = holder.getView(R.id.relative_report_validDate);
        TextView tv_validTime = holder.getView(R.id.tv_report_validDate);
        TextView tv_invalid = holder.getView(R.id.tv_unvlid);

        TextView tv_operate = holder.getView(R.id.tv_order_status);
        applyStatusViews(position, item, tv_date, linear_unpaid, tv_fail, tv_reportNum, tv_report_search, tv_operate, linear_reportinfo, validate_date, tv_validTime, tv_invalid);
        tv_report_type.setText(getTypeLabel(Integer.valueOf(item.getType()), icon));
        RelativeLayout realtive_item = holder.getView(R.id.relative_item);
        // Both handlers call the listener without a null check, so setListener must run before the
        // user can tap a row or its action text.
        realtive_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
        tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionClick(item);
            }
        });

    }

    /**
     * @param type     报告类别
     * @param iconView 类别图标
     * @return 类别名称
     */
    private String getTypeLabel(int type, ImageView iconView) {
        // Types 1 to 3 set a name and an icon. Other types return an empty name and leave the icon
        // unchanged.
        String label = "";
        switch (type) {
            case 1:
                label = "真我";
                iconView.setImageResource(R.mipmap.icon_report_isme);
                break;
            case 2:
                label = "真是我";
                iconView.setImageResource(R.mipmap.icon_report_is_realme);
                break;
            case 3:
                label = "真的是我";
                iconView.setImageResource(R.mipmap.icon_report_is_realmeme);
                break;
        }
        return label;
    }

    /**
     * Report status 1 counts as unpaid when the order status is also 1 and as failed otherwise.
     * Status 2 is a generated report with its number, query date and validity, and status 3 is
     * failed. A status outside 1 to 3 changes nothing. Any exception thrown while binding is
     * printed and stops the switch, leaving the views only partly updated.
     */
    private void applyStatusViews(int position, ReportRespBean.ReportItemBean item, TextView tv_date, LinearLayout linear_unpaid, TextView tv_reportfail, TextView num, TextView tv_reportquery_date, TextView tv_op, LinearLayout reportInfo, LinearLayout validate_date, TextView tv_valid, TextView tv_unvalid) {
        try {
            switch (Integer.valueOf(item.getReportStatus())) {
                case 1:
                    if (Integer.valueOf(item.getOrderStatus()) == 1) {//待付款
                        linear_unpaid.setVisibility(View.VISIBLE);
                        tv_reportfail.setVisibility(View.GONE);
                        reportInfo.setVisibility(View.GONE);
                        tv_op.setText("去付款");
                        // The search date is written only on this branch. The other branches leave
                        // tv_date hidden along with linear_unpaid.
                        tv_date.setText(item.getSearchDate());
                    } else {
                        linear_unpaid.setVisibility(View.GONE);
                        tv_reportfail.setVisibility(View.VISIBLE);
                        reportInfo.setVisibility(View.GONE);
                        tv_op.setText("重新查询");
                    }
                    validate_date.setVisibility(View.GONE);
                    tv_unvalid.setVisibility(View.GONE);

                    break;
                case 2:
                    linear_unpaid.setVisibility(View.GONE);
                    tv_reportfail.setVisibility(View.GONE);
                    reportInfo.setVisibility(View.VISIBLE);
                    num.setText("报告编号  " + item.getReportNo());
                    tv_reportquery_date.setText("查询日期  " + item.getSearchDate());

                    // Expiry is detected by the text 已过期 inside the validity string. An expired
                    // report shows the expired marker; otherwise the validity text itself is
                    // shown.
                    if (item.getValidate().contains("已过期")) {
                        validate_date.setVisibility(View.GONE);
                        tv_unvalid.setVisibility(View.VISIBLE);
                    } else {
                        validate_date.setVisibility(View.VISIBLE);
                        tv_unvalid.setVisibility(View.GONE);
                        tv_valid.setText(item.getValidate());
                    }
                    tv_op.setText("查看记录");

                    break;
                // Status 3 sets the same views as status 1 with an order status other than 1: the
                // failure text and the re-query action.
                case 3:
                    linear_unpaid.setVisibility(View.GONE);
                    tv_reportfail.setVisibility(View.VISIBLE);
                    reportInfo.setVisibility(View.GONE);
                    validate_date.setVisibility(View.GONE);
                    tv_unvalid.setVisibility(View.GONE);
                    tv_op.setText("重新查询");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public OnReportActionListener getListener() {
        return listener;
    }

    public void setListener(OnReportActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick comes from a tap on the whole row and onActionClick from the action text;
     * neither gets the position.
     */
    public interface OnReportActionListener {
        void onItemClick(ReportRespBean.ReportItemBean item);

        void onActionClick(ReportRespBean.ReportItemBean item);
    }
}
