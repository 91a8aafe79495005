/*
 * Shows one order fetched by the order number in the launching intent, and switches its action
 * buttons by order status. initViews registers on the EventBus and builds the presenters, then
 * loadOrderDetail sends the detail request. showOrderDetail fills the views and stores
 * orderDetail, orderType, orderStatus and the prices, and the click handlers read those fields.
 * Delete and cancel go through CancelDeleteOrderPresenterImpl, and payment goes through
 * RepayPresenterImpl and PayUtils. The pay outcome comes back as a StringHolder event to
 * setPaySuccess, so the activity must stay registered until onDestroy.
 */
package com.lannevik.isme.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.entity.WXPayEntity;
import com.lannevik.isme.bean.request.CancelOrderReqBean;
import com.lannevik.isme.bean.request.DeleteOrderReqBean;
import com.lannevik.isme.bean.request.OrderDetailReqBean;
import com.lannevik.isme.bean.request.RepayReqBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.bean.response.OrderDetailRespBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.holder.OrdersChangedEvent;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.order.contract.CancelDeleteOrderContract;
import com.lannevik.isme.ui.order.contract.OrderDetailContract;
import com.lannevik.isme.ui.order.contract.RepayContract;
import com.lannevik.isme.ui.order.contract.presenter.CancelDeleteOrderPresenterImpl;
import com.lannevik.isme.ui.order.contract.presenter.OrderDetailPresenterImpl;
import com.lannevik.isme.ui.order.contract.presenter.RepayPresenterImpl;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.utils.DisplayUtil;
import com.lannevik.isme.utils.PayUtils;
import com.lannevik.isme.widget.ConfirmDialog;
import com.lannevik.isme.widget.ConfirmDialog2;
import com.lannevik.isme.widget.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements CancelDeleteOrderContract.CancelDeleteOrderView,
        OrderDetailContract.OrderDetailView, RepayContract.RepayView {

    /**
     * Intent extra key for the order number that loadOrderDetail reads; the reload and repay
     * requests also use it.
     */
    public static final String EXTRA_ORDER_NO = "order_no";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_opre_order)
    TextView tv_opre_order;
    @BindView(R.id.tv_order_status_desc)
    TextView tv_order_status_desc;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view_due)
    TextView view_due;

    @BindView(R.id.img_order_type)
    ImageView imgOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_new_time)
    TextView tvNewTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_inValid_date)
    TextView tvInValidDate;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.tv_refund_date)
    TextView tvRefundDate;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_opre_report)
    TextView tvOpreReport;
    @BindView(R.id.tv_report_fail)
    TextView tvReportFail;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.tv_report_inValid)
    TextView tvReportInValid;
    @BindView(R.id.tv_report_validDate)
    TextView tvReportValidDate;

    /**
     * Kept in fields so the anonymous listeners created with each dialog can dismiss that same
     * instance.
     */
    private ConfirmDialog cancelDialog, deleteDialog;
    private PayDialog reportPayDialog;
    private ConfirmDialog2 cancelSuccessDialog;

    private Context context;

    private OrderDetailPresenterImpl orderDetailPresenter;
    private CancelDeleteOrderPresenterImpl operatePresenter;
    private RepayPresenterImpl repayPresenter;

    /**
     * Assigned only when a non-null detail arrives, and before orderStatus is parsed. Because
     * orderStatus stays -1 until then, action branches that read orderDetail cannot run first.
     */
    private OrderDetailRespBean orderDetail;
    private String orderNo;
    /**
     * -1 matches no case in operateOrder or operateReport, so clicks do nothing until a detail
     * with a numeric status has loaded.
     */
    private int orderStatus = -1;
    /**
     * Defaults to 1 until a detail loads. It is passed to PayDialog and, after payment, to the
     * report screen.
     */
    private int orderType = 1;
    /**
     * Starts empty and is replaced by the server's prices. PayDialog receives both strings as they
     * are.
     */
    private String originalPrice = "";
    private String vipPrice = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Receives the pay result (setPaySuccess) of a payment started here.
        EventBus.getDefault().register(this);
        // These presenters must exist before any click reaches operateOrder or payClickListener.
        // orderDetailPresenter is created later, in loadOrderDetail.
        operatePresenter = new CancelDeleteOrderPresenterImpl(this);
        repayPresenter = new RepayPresenterImpl(this);

        context = this;

        initToolbar(mToolbar, R.string.order_detail);

        loadOrderDetail();
    }

    @Override
    public void showOrderDetail(OrderDetailRespBean respBean) {
        // A null response leaves every view and stored field as it was, including orderStatus.
        if (respBean == null) {
            App.showToast("网络异常，请检测网络！");
        } else {
            orderDetail = respBean;
            // The numeric type selects the icon and label, and is reused for the pay dialog and
            // the report screen.
            orderType = Integer.valueOf(respBean.getType());
            showOrderType(orderType);

            vipPrice = respBean.getVipPrice();
            tvVipPrice.setText("￥" + vipPrice);
            tv_real_price.setText("￥" + respBean.getPayPrice());
            originalPrice = respBean.getOriginalPrice();
            tvPrice.setText("￥" + originalPrice);

            // The 1dp-high line's width follows the character count of originalPrice, e.g. "99"
            // has length 2 and gets 22dp. Other lengths keep the width the layout gave it.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view_due.getLayoutParams();
            if (!TextUtils.isEmpty(originalPrice)) {
                if (originalPrice.length() == 1) {
                    lp.width = DisplayUtil.dipToPix(context, 10);
                    lp.height = DisplayUtil.dipToPix(context, 1);
                } else if (originalPrice.length() == 2) {
                    lp.width = DisplayUtil.dipToPix(context, 22);
                    lp.height = DisplayUtil.dipToPix(context, 1);
                } else if (originalPrice.length() == 4) {
                    lp.width = DisplayUtil.dipToPix(context, 33);
                    lp.height = DisplayUtil.dipToPix(context, 1);
                }
            }

            tvOrderNo.setText("订单编号  " + respBean.getOrderNo());

            // Each date row is shown only when its value is non-empty and hidden otherwise, so a
            // reload removes rows whose date has disappeared.
            if (!TextUtils.isEmpty(respBean.getCreateDate())) {
                tvNewTime.setVisibility(View.VISIBLE);
                tvNewTime.setText("创建时间:  " + respBean.getCreateDate());
            } else {
                tvNewTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(respBean.getPayDate())) {
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText("付款时间:  " + respBean.getPayDate());
            } else {
                tvPayTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(respBean.getReportGeneratedDate())) {
                tvReportDate.setVisibility(View.VISIBLE);
                tvReportDate.setText("报告生成时间:  " + respBean.getReportGeneratedDate());
            } else {
                tvReportDate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(respBean.getReportOverDate())) {
                tvInValidDate.setVisibility(View.VISIBLE);
                tvInValidDate.setText("报告失效时间:  " + respBean.getReportOverDate());
            } else {
                tvInValidDate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(respBean.getApplyRefundDate())) {
                tvApplyRefund.setVisibility(View.VISIBLE);
                tvApplyRefund.setText("申请退款时间:  " + respBean.getApplyRefundDate());
            } else {
                tvApplyRefund.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(respBean.getRefundDate())) {
                tvRefundDate.setVisibility(View.VISIBLE);
                tvRefundDate.setText("退款时间:  " + respBean.getRefundDate());
            } else {
                tvRefundDate.setVisibility(View.GONE);
            }

            // If the status is not a number, orderStatus keeps its previous value (-1 on first
            // load) and showOrderStatus is skipped, so buttons keep their earlier text and
            // behaviour.
            try {
                orderStatus = Integer.valueOf(respBean.getStatus());
                showOrderStatus(orderStatus, respBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // orderNo stays null when the extra is absent, and the request is still sent with it.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        }

        // Kept in a field because showCancelOrder reuses it to reload the detail after a
        // successful cancel.
        orderDetailPresenter = new OrderDetailPresenterImpl(this);
        orderDetailPresenter.loadOrderDetail(new SecretRequestBean(
                new OrderDetailReqBean("1010", orderNo)));
    }

    /**
     * Types other than 1 to 3 leave the icon and label from the layout.
     */
    private void showOrderType(int type) {
        switch (type) {
            case 1:
                imgOrderType.setImageResource(R.mipmap.icon_report_isme);
                tvOrderType.setText("真我");
                break;
            case 2:
                imgOrderType.setImageResource(R.mipmap.icon_report_is_realme);
                tvOrderType.setText("真是我");
                break;
            case 3:
                imgOrderType.setImageResource(R.mipmap.icon_report_is_realmeme);
                tvOrderType.setText("真的是我");
                break;
        }
    }

    /**
     * Each case only changes the views it names. The one reload in place (after a cancel) goes
     * from 5 to 3, so case 3 hides the cancel button that 5 showed.
     */
    private void showOrderStatus(int status, OrderDetailRespBean detail) {
        switch (status) {
            case 1:
                tvOrderStatus.setText("报告待生成");
                tvOpreReport.setText("付款");
                tvReportStatus.setVisibility(View.VISIBLE);
                tvReportStatus.setText("报告未生成");
                tv_opre_order.setVisibility(View.VISIBLE);
                tv_opre_order.setText("删除订单");
                tvOpreReport.setVisibility(View.VISIBLE);
                tvReportFail.setVisibility(View.GONE);
                tv_pay_status.setText("需付款");
                break;
            case 2:
                tvOpreReport.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单已完成");
                tvOpreReport.setText("再来一单");
                tvReportStatus.setVisibility(View.VISIBLE);
                // The server's order-status text decides between the expired and not-expired rows.
                // If it contains neither marker, tvReportStatus keeps its previous text and
                // neither date row is shown.
                if (detail.getOrderStatus().contains("已过期")) {
                    tvReportStatus.setText("报告已失效");
                    tvReportInValid.setVisibility(View.VISIBLE);
                    tvReportInValid.setText("失效日期:  " + detail.getOrderSurplusTime());
                } else if (detail.getOrderStatus().contains("未过期")) {
                    tvReportStatus.setText("报告已生成");
                    tvReportValidDate.setVisibility(View.VISIBLE);
                    tvReportValidDate.setText(detail.getOrderSurplusTime());
                }

                tvReportFail.setVisibility(View.GONE);
                tv_pay_status.setText("实付款");
                break;
            case 3:
                tvOrderStatus.setText("退款中");
                tv_order_status_desc.setVisibility(View.VISIBLE);
                tv_opre_order.setVisibility(View.GONE);
                tvOpreReport.setText("再来一单");
                tvReportStatus.setVisibility(View.VISIBLE);
                tvReportStatus.setText("报告未生成");
                tvOpreReport.setVisibility(View.VISIBLE);
                tvReportFail.setVisibility(View.GONE);
                tv_pay_status.setText("实付款");
                break;
            case 4:
                tvOpreReport.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("已退款");
                tvOpreReport.setText("再来一单");
                tvReportStatus.setVisibility(View.VISIBLE);
                tvReportStatus.setText("报告未生成");
                tvReportFail.setVisibility(View.GONE);
                tv_pay_status.setText("实付款");
                break;
            case 5:
                tvOpreReport.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单异常");
                tvReportFail.setVisibility(View.VISIBLE);
                tvReportStatus.setVisibility(View.GONE);
                tvOpreReport.setText("重新查询");
                tv_opre_order.setVisibility(View.VISIBLE);
                tv_opre_order.setText("取消订单");
                tv_pay_status.setText("实付款");
                break;
        }
    }

    /**
     * Butter Knife wires these three ids to this method, and the view id picks the action.
     */
    @OnClick({R.id.tv_phone, R.id.tv_opre_order, R.id.tv_opre_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer prefilled with the shown number; it does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_opre_order:
                operateOrder();
                break;

            case R.id.tv_opre_report:
                operateReport();
                break;
        }
    }

    /**
     * Status 1 offers delete, 5 offers cancel, and 2 and 4 return to the main screen. Any other
     * status, including 3 where this button is hidden, does nothing.
     */
    private void operateOrder() {
        switch (orderStatus) {
            case 1:
                deleteDialog = new ConfirmDialog(this,
                        ConfirmDialog.TYPE_CONFIRM_CANCEL, "", "您确定要删除订单么？", "",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDialog.dismiss();
                                // The request takes the order number from the loaded detail, not
                                // from the intent extra.
                                operatePresenter.deleteOrder(new SecretRequestBean(
                                        new DeleteOrderReqBean("1016", orderDetail.getOrderNo())));
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.show();

                break;
            case 2:
                backToMain();
                break;
            case 4:
                backToMain();
                break;
            case 5:
                cancelDialog = new ConfirmDialog(this,
                        ConfirmDialog.TYPE_CONFIRM_CANCEL, "", "您确定要取消订单么？", "",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelDialog.dismiss();
                                operatePresenter.cancelOrder(new SecretRequestBean(
                                        new CancelOrderReqBean("1014", orderDetail.getOrderNo())));
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelDialog.dismiss();
                    }
                });

                cancelDialog.show();
                break;
        }
    }

    /**
     * Status 1 opens the pay dialog, 2 to 4 return to the main screen, and 5 opens the report
     * screen for this order with report status "3".
     */
    private void operateReport() {
        switch (orderStatus) {
            case 1:
                // A new dialog is built on each click with the stored prices and type. Its pay
                // button runs payClickListener.
                reportPayDialog = new PayDialog(this, originalPrice, vipPrice, payClickListener, false, orderType);
                reportPayDialog.show();
                break;
            case 2:
                backToMain();
                break;
            case 3:
                backToMain();
                break;
            case 4:
                backToMain();
                break;
            case 5:
                Intent intent = new Intent(this, ReportDetailActivty.class);
                intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, orderDetail.getOrderNo());
                intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "3");
                intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, orderDetail.getType());
                startActivity(intent);
                break;
        }
    }

    /**
     * Created with the activity, but it reads reportPayDialog and repayPresenter only when
     * clicked, after initViews and operateReport have set them.
     */
    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            reportPayDialog.dismiss();
            // Repay uses the order number from the intent; the resulting prepay data arrives in
            // showRepay.
            repayPresenter.repay(new SecretRequestBean(
                    new RepayReqBean("1020", orderNo)));
        }
    };

    /**
     * Finishing this activity after starting MainActivity keeps it out of the back stack.
     */
    private void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showDeleteOrder(DeleteOrderRespBean respBean) {
        // Posted before the result is checked, so order lists are told to refresh whether or not
        // the delete succeeded.
        EventBus.getDefault().post(new OrdersChangedEvent(true));

        // A refund result of "1" closes the screen. Any other value, including null, shows the
        // server's message and stays.
        if ("1".equals(respBean.getRefundResult())) {
            finish();
        } else {
            Toast.makeText(this, respBean.getRefundMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCancelOrder(CancelOrderRespBean respBean) {
        EventBus.getDefault().post(new OrdersChangedEvent(true));

        if ("1".equals(respBean.getCancelOrderResult())) {
            // The success dialog's button reloads the detail in place, so showOrderDetail
            // re-renders with the status the server now reports.
            cancelSuccessDialog = new ConfirmDialog2(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderDetailPresenter.loadOrderDetail(new SecretRequestBean(
                            new OrderDetailReqBean("1010", orderNo)));
                    cancelSuccessDialog.dismiss();
                }
            });

            cancelSuccessDialog.show();
        } else {
            Toast.makeText(this, respBean.getCancelOrderMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRepay(RepayRespBean respBean) {
        // Copies the repay response into the pay entity: the merchant id becomes the partner id,
        // and the package value is a fixed constant.
        WXPayEntity wxPayEntity = new WXPayEntity();
        wxPayEntity.setAppId(respBean.getAppid());
        wxPayEntity.setNonceStr(respBean.getNonceStr());
        wxPayEntity.setPartnerId(respBean.getMchId());
        wxPayEntity.setPrepayId(respBean.getPrepayId());
        wxPayEntity.setTimeStamp(respBean.getTimestamp());
        wxPayEntity.setPackageValue("Sign=WXPay");
        wxPayEntity.setSign(respBean.getSign());

        // Only starts the payment. Its outcome reaches setPaySuccess as a StringHolder event.
        new PayUtils().doWXPay(this, wxPayEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering pay results to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets this start an activity directly. Only the value "0" acts; other values
     * leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaySuccess(StringHolder stringHolder) {
        if ("0".equals(stringHolder.getValue())) {//处理成功
            Intent intent = new Intent(this, ReportDetailActivty.class);
            // orderType is sent as a string built from the parsed int, while the status-5 path
            // passes the detail's raw type string.
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, "" + orderType);
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "2");
            intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, orderNo);
            startActivity(intent);
            finish();
        }
    }
}
