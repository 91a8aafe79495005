/*
 * Binds order items into item_order rows and routes taps on them. A tap on the whole row opens
 * OrderDetailActivity for that order number directly, while the two action buttons go to an
 * OnOrderActionListener. convert fills in the number, type label and icon, VIP price and original
 * price, and sizes a strike-through bar under the original price. It then lets applyStatusViews
 * choose the status text, colour, button captions and report lines from the order status, 1 to 5.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.ui.order.OrderDetailActivity;
import com.lannevik.isme.utils.DisplayUtil;

import java.util.List;

public class OrderAdapter extends ListBaseAdapter<OrderRespBean.OrderItem> {
    private Context context;
    private OnOrderActionListener listener;

    public OrderAdapter(Context context, List<OrderRespBean.OrderItem> list) {
        super(context, R.layout.item_order, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final OrderRespBean.OrderItem item, final int position) {
        LinearLayout linear = holder.getView(R.id.linear_order_item);
        // This tap bypasses the listener, so order details open even if setListener was never
        // called.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, OrderDetailActivity.class);
                intent.putExtra(OrderDetailActivity.EXTRA_ORDER_NO,item.getOrderNo());
                context.startActivity(intent);
            }
        });
        holder.setText(R.id.tv_order_num, "订单编号   " + item.getOrderNo());
        TextView tv_order_type = holder.getView(R.id.tv_order_type);
        ImageView type_img = holder.getView(R.id.img_order_type);
        // getTypeLabel sets the type icon as a side effect of producing the label.
        tv_order_type.setText(getTypeLabel(Integer.valueOf(item.getType()), type_img));
        holder.setText(R.id.tv_vip_price, item.getVipPrice());
        TextView originPrice = holder.getView(R.id.tv_price);
        String o_price = item.getOriginalPrice();
        originPrice.setText("￥" + o_price);

        TextView strikeLine = holder.getView(R.id.view_due);
        // The cast requires the strike bar to sit in a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)strikeLine.getLayoutParams();
        // The bar is 1dp high, and its width follows the length of the original price string. For
        // example, "98" (2 chars) gives 22dp, 1 char gives 10dp, 3 chars 28dp and 4 chars 33dp.
        // Empty prices and other lengths leave the layout params as they are.
        if (!TextUtils.isEmpty(o_price)) {
            if (o_price.length() == 1) {
                 layoutParams.width = DisplayUtil.dipToPix(context, 10);
                 layoutParams.height = DisplayUtil.dipToPix(context, 1);
            } else if (o_price.length() == 2) {
               layoutParams.width = DisplayUtil.dipToPix(context, 22);
                layoutParams.height = DisplayUtil.dipToPix(context, 1);
            } else if (o_price.length() == 3) {
                layoutParams.width = DisplayUtil.dipToPix(context, 28);
                layoutParams.height = DisplayUtil.dipToPix(context, 1);
            } else if (o_price.length() == 4) {
                layoutParams.width = DisplayUtil.dipToPix(context, 33);
                layoutParams.height = DisplayUtil.dipToPix(context, 1);
            }
        }
        TextView tv_order_status = holder.getView(R.id.tv_order_status);
        TextView op_report = holder.getView(R.id.tv_opre_report);
        TextView op_order = holder.getView(R.id.tv_opre_order);

        TextView tv_report_status = holder.getView(R.id.tv_report_status);
        TextView tv_report_fail = holder.getView(R.id.tv_report_fail);
        TextView tv_report_validDate = holder.getView(R.id.tv_report_validDate);//有效日期
        TextView tv_report_inValid = holder.getView(R.id.tv_report_inValid);// 过期日期
        applyStatusViews(Integer.valueOf(item.getOrderStatus()), tv_order_status, op_report, op_order, tv_report_status, tv_report_fail, tv_report_validDate, tv_report_inValid, item);

        // Both button handlers call the listener without a null check, so setListener must run
        // before the user can tap either button. The listener gets no action code, so it must use
        // the item's order status to tell pay, repeat order and cancel apart.
        op_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOrderClick(item, position);
            }
        });

        op_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReportClick(item, position);
            }
        });

    }

    /**
     * @param type     报告类别
     * @param iconView 类别图标
     * @return 类别名称
     */
    private String getTypeLabel(int type, ImageView iconView) {
        // Types 1 to 3 map to a name and a matching icon. Other types get an empty name and leave
        // the icon as the recycled row last had it.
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
     * @param status orderStatus  1：待付款；2：已完成；3：退款中；4：已退款；5：异常
     */
    private void applyStatusViews(int status, TextView orderStatus, TextView opt_report, TextView opt_order, TextView tv_StatusLabel, TextView StatusDesc, TextView validDate, TextView invalidDate, OrderRespBean.OrderItem item) {
        // Status 1 offers pay and delete, 2 offers repeat order only, 3 and 4 offer repeat order
        // under a blue status, and 5 offers cancel and re-query. The report button is hidden for
        // 2, 3 and 4, so onReportClick can only come from rows in status 1 or 5, while the order
        // button shows for all five. A status outside 1 to 5 leaves every view as the recycled row
        // had it.
        switch (status) {
            case 1:
                orderStatus.setText("待付款");
                orderStatus.setTextColor(0xFFFFC321);
                opt_order.setText("付款");
                opt_order.setVisibility(View.VISIBLE);
                opt_report.setVisibility(View.VISIBLE);
                opt_report.setText("删除订单");

                tv_StatusLabel.setVisibility(View.VISIBLE);
                StatusDesc.setVisibility(View.GONE);
                validDate.setVisibility(View.GONE);
                invalidDate.setVisibility(View.GONE);
                tv_StatusLabel.setText("报告未生成");
                break;
            case 2:
                orderStatus.setText("已完成");
                orderStatus.setTextColor(0xFFAFAFAF);
                opt_order.setText("再来一单");
                opt_order.setVisibility(View.VISIBLE);
                opt_report.setVisibility(View.GONE);

                tv_StatusLabel.setVisibility(View.VISIBLE);
                StatusDesc.setVisibility(View.GONE);
                // 判断报告是否过期
                if (item.getValidate().contains("已过期")) {
                    validDate.setVisibility(View.GONE);
                    invalidDate.setVisibility(View.VISIBLE);
                    invalidDate.setText("过期日期  " + item.getOverDate());
                    tv_StatusLabel.setText("报告已过期");
                } else {
                    validDate.setVisibility(View.VISIBLE);
                    validDate.setText(item.getValidate());
                    tv_StatusLabel.setText("报告已生成");
                    invalidDate.setVisibility(View.GONE);
                }

                break;
            case 3:
                orderStatus.setText("退款中");
                orderStatus.setTextColor(0xFF2196F3);
                opt_order.setVisibility(View.VISIBLE);
                opt_order.setText("再来一单");
                opt_report.setVisibility(View.GONE);
                tv_StatusLabel.setVisibility(View.VISIBLE);
                StatusDesc.setVisibility(View.GONE);
                validDate.setVisibility(View.GONE);
                invalidDate.setVisibility(View.GONE);
                tv_StatusLabel.setText("报告未生成");
                break;
            // Status 4 sets the same views as status 3 and differs only in its status text.
            case 4:
                orderStatus.setText("已退款");
                orderStatus.setTextColor(0xFF2196F3);
                opt_order.setText("再来一单");
                opt_report.setVisibility(View.GONE);
                opt_order.setVisibility(View.VISIBLE);
                tv_StatusLabel.setVisibility(View.VISIBLE);
                StatusDesc.setVisibility(View.GONE);
                validDate.setVisibility(View.GONE);
                invalidDate.setVisibility(View.GONE);
                tv_StatusLabel.setText("报告未生成");
                break;
            // Status 5 hides the report label and shows the description view instead. Its text is
            // not set here, so it shows what the layout or an earlier bind left.
            case 5:
                orderStatus.setText("订单异常");
                orderStatus.setTextColor(0xFFF07C66);
                opt_order.setText("取消订单");
                opt_order.setVisibility(View.VISIBLE);
                opt_report.setVisibility(View.VISIBLE);
                opt_report.setText("重新查询");
                tv_StatusLabel.setVisibility(View.GONE);
                StatusDesc.setVisibility(View.VISIBLE);
                validDate.setVisibility(View.GONE);
                invalidDate.setVisibility(View.GONE);
                break;
        }

    }

    public OnOrderActionListener getListener() {
        return listener;
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * onOrderClick comes from the order button and onReportClick from the report button; both get
     * the bound item and its list position.
     */
    public interface OnOrderActionListener {
        void onOrderClick(OrderRespBean.OrderItem item, int position);

        void onReportClick(OrderRespBean.OrderItem item, int position);

    }
}
