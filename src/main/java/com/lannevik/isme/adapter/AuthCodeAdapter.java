/*
 * Binds authorization-code items into item_auth_code rows and reports the user's checkbox toggles
 * to an OnAuthCheckedListener. convert fills in the order number, the creation date and the type
 * label. It then lets applyStatusStyle set the checkbox state and colours from the item's status
 * before attaching a fresh change listener. A toggle sends STATUS_ENABLED when checked or
 * STATUS_DISABLED when unchecked, together with the item's order number. Rows in status 2 have
 * their checkbox hidden, so they cannot be toggled.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.AuthCodeRespBean;

import java.util.List;

public class AuthCodeAdapter extends ListBaseAdapter<AuthCodeRespBean.AuthCodeItem> {
    /**
     * Status codes that are both read from items and sent to the listener. Status 2 has no
     * constant and is shown only as a greyed row with its status text.
     */
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 3;
    private Context context;
    private OnAuthCheckedListener listener;

    public AuthCodeAdapter(Context context, List<AuthCodeRespBean.AuthCodeItem> list) {
        super(context, R.layout.item_auth_code, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AuthCodeRespBean.AuthCodeItem item, final int position) {

        TextView tv_report_type = holder.getView(R.id.tv_report_type);
        holder.setText(R.id.tv_order_num, "订单编号   " + item.getOrderNo());
        holder.setText(R.id.tv_report_date, "生成日期   " + item.getCreationDate());

        TextView tv_ordernum = holder.getView(R.id.tv_order_num);
        TextView tv_reportdate = holder.getView(R.id.tv_report_date);
        CheckBox checkBox = holder.getView(R.id.check_use);
        TextView tv_authstatus = holder.getView(R.id.tv_auth_status);

        tv_report_type.setText(getTypeName(Integer.valueOf(item.getType())));
        checkBox.setOnCheckedChangeListener(null);//先清除旧监听，避免下面 setChecked 触发回调

        applyStatusStyle(Integer.valueOf(item.getStatus()), tv_authstatus, checkBox, tv_ordernum, tv_reportdate, tv_report_type);

        // This handler reads the listener field at tap time, so setListener must have been called
        // before any row is toggled. A listener set later still reaches rows that are already
        // bound.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    listener.onAuthStatusChanged(STATUS_ENABLED, item.getOrderNo());//启用该授权码
                } else {
                    listener.onAuthStatusChanged(STATUS_DISABLED, item.getOrderNo());//禁用该授权码
                }

            }
        });


    }


    /**
     * Maps report types 1 to 3 to their display names; any other type yields an empty label.
     */
    private String getTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "真我";
                break;
            case 2:
                typeName = "真是我";
                break;
            case 3:
                typeName = "真的是我";
                break;
        }
        return typeName;
    }


    /**
     * @param status 授权状态
     */
    private void applyStatusStyle(int status, TextView tv_authstatus, CheckBox checkBox, TextView tv_ordernum, TextView tv_reportdate, TextView tv_report_type) {
        // Status 2 hides the checkbox, shows the status text and greys the three texts; every
        // other status gets the layout's text colours back, as a recycled row may be grey. Values
        // other than 1, 2 and 3 change nothing else.
        tv_ordernum.setTextColor(0xFF707070);
        tv_reportdate.setTextColor(0xFF707070);
        tv_report_type.setTextColor(0xFF333333);
        switch (status) {
            case STATUS_ENABLED:
                tv_authstatus.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(true);
                break;
            case 2:
                tv_authstatus.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                tv_ordernum.setTextColor(0xFFAFAFAF);
                tv_reportdate.setTextColor(0xFFAFAFAF);
                tv_report_type.setTextColor(0xFFAFAFAF);
                break;
            case STATUS_DISABLED:
                tv_authstatus.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
                break;
        }
    }

    /**
     * Returns whatever setListener stored last, or null if it was never called.
     */
    public OnAuthCheckedListener getListener() {
        return listener;
    }

    public void setListener(OnAuthCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with STATUS_ENABLED or STATUS_DISABLED and the order number of the toggled row's
     * item.
     */
    public interface OnAuthCheckedListener {
        void onAuthStatusChanged(int status, String OrderNo);
    }

}
