/*
 * Shows one report type's orders as a paged pull-to-refresh list and turns each row's buttons into
 * pay, cancel, delete, view-report or go-home actions. Loading goes through the order presenter,
 * and its callback showOrder either replaces or extends orderList, as pageNo and isRefresh decide.
 * Cancel and delete first ask in a confirm dialog, then go through the operate presenter; its
 * callbacks post an OrdersChangedEvent and reload page 1 on success. Paying keeps the chosen order
 * in selectedOrder, asks the repay presenter for prepay data and hands that to PayUtils.
 */
package com.lannevik.isme.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.OrderAdapter;
import com.lannevik.isme.base.BaseFragment;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.entity.WXPayEntity;
import com.lannevik.isme.bean.request.CancelOrderReqBean;
import com.lannevik.isme.bean.request.DeleteOrderReqBean;
import com.lannevik.isme.bean.request.OrderReqBean;
import com.lannevik.isme.bean.request.RepayReqBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.bean.response.OrderRespBean.OrderItem;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.holder.OrdersChangedEvent;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.ui.order.contract.CancelDeleteOrderContract;
import com.lannevik.isme.ui.order.contract.OrderContract;
import com.lannevik.isme.ui.order.contract.RepayContract;
import com.lannevik.isme.ui.order.contract.presenter.CancelDeleteOrderPresenterImpl;
import com.lannevik.isme.ui.order.contract.presenter.OrderPresenterImpl;
import com.lannevik.isme.ui.order.contract.presenter.RepayPresenterImpl;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.utils.PayUtils;
import com.lannevik.isme.widget.ConfirmDialog;
import com.lannevik.isme.widget.ConfirmDialog2;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PayDialog;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class OrderFragment
        extends BaseFragment
        implements OrderAdapter.OnOrderActionListener, OrderContract.OrderView, CancelDeleteOrderContract.CancelDeleteOrderView,
        RepayContract.RepayView, PullToRefreshRecycleView.OnRefreshListener {

    private OrderAdapter adapter;
    /**
     * The adapter is built on this very list, so it is only ever changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private ArrayList<OrderItem> orderList = new ArrayList<>();
    /**
     * 订单列表
     */
    @BindView(R.id.prrcv_order_list)
    PullToRefreshRecycleView prrcv_order_list;

    /**
     * 无数据
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * 按钮
     */
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    /**
     * 无数据
     */
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;

    /**
     * Created in initPresenters, which initViews calls, and first used by onRefresh from onResume.
     */
    private OrderPresenterImpl orderListPresenter;
    // 删除、取消功能
    private CancelDeleteOrderPresenterImpl operatePresenter;
    // 支付功能
    private RepayPresenterImpl repayPresenter;
    // 支付弹窗
    private PayDialog payDialog;

    // 订单类型（报告）
    private int reportType;
    // 当前页数
    private int pageNo = 1;
    // 是否刷新(刷新，上拉加载)
    private boolean isRefresh = true;
    // 当前选定的订单
    private OrderItem selectedOrder;
    // 选择位置
    private int selectedPosition = -1;

    // 确认弹出框1
    ConfirmDialog confirmDeleteDialog;
    ConfirmDialog confirmCancelDialog;
    // 取消成功弹出框
    ConfirmDialog2 cancelSuccessDialog;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // Presenters and reportType come first: the list callbacks and every later request need
        // them.
        initPresenters();
        tvDesc.setText("暂无订单！");
        btnNoDataSubmit.setVisibility(View.GONE);
        prrcv_order_list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.HORIZONTAL, 20, 0xffececec));
        prrcv_order_list.setOnRefreshListener(this);
        // 订单列表
        adapter = new OrderAdapter(getActivity(), orderList);
        prrcv_order_list.setAdapter(adapter);
        // 设置订单监听
        adapter.setListener(this);
    }

    @Override
    protected void onViewRestored() {
    }

    private void initPresenters() {
        // 拿到订单类型
        reportType = getArguments().getInt("report_type");

        orderListPresenter = new OrderPresenterImpl(this);
        operatePresenter = new CancelDeleteOrderPresenterImpl(this);
        repayPresenter = new RepayPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again from page 1 every time the fragment resumes.
        onRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Starting again at page 1 with isRefresh set makes showOrder replace the list rather than
        // append; page and type go out as strings, so reportType 2 gives "1" and "2".
        pageNo = 1;
        isRefresh = true;
        orderListPresenter
                .loadOrder(new SecretRequestBean(new OrderReqBean("1009", pageNo + "", reportType + "")));
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so after a first page of 10 rows the next call
        // asks for page 2 and showOrder appends it.
        pageNo++;
        isRefresh = false;
        orderListPresenter
                .loadOrder(new SecretRequestBean(new OrderReqBean("1009", pageNo + "", reportType + "")));
    }

    /**
     * 显示订单
     */
    @Override
    public void showOrder(OrderRespBean bean) {
        // 清除刷新标志
        prrcv_order_list.setRefreshing(false);
        // 无数据提示界面
        if (bean == null) {
            // A null response ends paging; the empty view replaces the list only on a refresh, so
            // a failed later page keeps the rows already shown.
            prrcv_order_list.setLoadMoreEnabled(false);
            if (isRefresh) {
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_order_list.setVisibility(View.GONE);
            }
        } else {
            ArrayList<OrderItem> newOrders = bean.getOrderList();
            // A missing list shows the empty view whether refreshing or loading more.
            if (newOrders == null) {
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_order_list.setVisibility(View.GONE);
            } else {
                // 刷新且无数据时显示无数据界面
                if (newOrders.size() == 0 && isRefresh) {
                    lienarNoData.setVisibility(View.VISIBLE);
                    prrcv_order_list.setVisibility(View.GONE);
                } else {
                    // 设置无数据界面隐藏，列表显示
                    lienarNoData.setVisibility(View.GONE);
                    prrcv_order_list.setVisibility(View.VISIBLE);
                    // A page with fewer than 10 rows is taken as the last one: 7 rows turn load
                    // more off, 10 keep it on.
                    if (newOrders.size() < 10) {
                        prrcv_order_list.setLoadMoreEnabled(false);
                    } else {
                        prrcv_order_list.setLoadMoreEnabled(true);
                    }
                    // 如果是刷新，清空list
                    if (isRefresh) {
                        // Cleared only on refresh, so a load-more page is appended after the
                        // existing rows.
                        orderList.clear();
                    }
                    // 更新数据
                    orderList.addAll(newOrders);
                    prrcv_order_list.getAdapter().notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the @BindView fields once the view is
        // gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 订单按钮点击
     * @param orderItem 订单数据
     * @param position 位置
     */
    @Override
    public void onOrderClick(final OrderItem orderItem, int position) {
        // The status string is parsed as a number, so a non-numeric status throws; values outside
        // 1 to 5 do nothing.
        switch (Integer.valueOf(orderItem.getOrderStatus())) {
            case 1:
                // 支付
                selectedOrder = orderItem;
                payDialog = new PayDialog(getActivity(), orderItem.getOriginalPrice(), orderItem.getVipPrice(),
                        repayClickListener, false, Integer.valueOf(orderItem.getType()));
                payDialog.show();
                break;
            // Statuses 2, 3 and 4 all leave for the main screen.
            case 2:
                goToMainActivity();
                break;
            case 3:
                goToMainActivity();
                break;
            case 4:
                goToMainActivity();
                break;
            case 5:
                // 取消订单
                selectedPosition = position;
                confirmCancelDialog = new ConfirmDialog(getActivity(), ConfirmDialog.TYPE_CONFIRM_CANCEL, "", "您确定要取消订单么？", "",
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                confirmCancelDialog.dismiss();
                                // The result comes back in showCancelOrder.
                                operatePresenter.cancelOrder(new SecretRequestBean(
                                        new CancelOrderReqBean("1014", orderItem.getOrderNo())));
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmCancelDialog.dismiss();
                            }
                        });
                confirmCancelDialog.show();
                break;
        }
    }

    /**
     * 支付按钮点击
     */
    private OnClickListener repayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            payDialog.dismiss();
            // 发起微信支付请求（1020）
            repayPresenter.repay(
                    new SecretRequestBean(new RepayReqBean("1020", selectedOrder.getOrderNo())));
        }
    };

    /**
     * 去主页
     */
    private void goToMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host activity keeps Back from returning to this list.
        getActivity().finish();
    }

    /**
     * 报告按钮点击
     * @param orderItem 订单数据
     * @param position 位置
     */
    @Override
    public void onReportClick(final OrderItem orderItem, int position) {
        // The same status values mean other actions here than in onOrderClick: 1 offers delete, 5
        // opens the report, any other does nothing.
        switch (Integer.valueOf(orderItem.getOrderStatus())) {
            case 1:
                // 删除
                confirmDeleteDialog = new ConfirmDialog(getActivity(), ConfirmDialog.TYPE_CONFIRM_CANCEL, "", "您确定要删除订单么？", "",
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                confirmDeleteDialog.dismiss();
                                // The result comes back in showDeleteOrder.
                                operatePresenter.deleteOrder(new SecretRequestBean(
                                        new DeleteOrderReqBean("1016", orderItem.getOrderNo())));
                            }
                        }, new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                confirmDeleteDialog.dismiss();

                            }
                        });
                confirmDeleteDialog.show();
                break;
            case 5:
                // 查看报告
                Intent intent = new Intent(getActivity(), ReportDetailActivty.class);
                intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, orderItem.getOrderNo());
                // The report status extra is always "3" here, whatever the order's own status.
                intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "3");
                intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, orderItem.getType());
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除订单回调
     */
    @Override
    public void showDeleteOrder(DeleteOrderRespBean bean) {
        // 发送事件
        EventBus.getDefault().post(new OrdersChangedEvent(true));
        // The OrdersChangedEvent above is posted before this check, so it fires on failure too.
        // Only "1" reloads from page 1; anything else shows the server's message.
        if ("1".equals(bean.getRefundResult())) {
            // 刷新
            pageNo = 1;
            isRefresh = true;
            orderListPresenter
                    .loadOrder(new SecretRequestBean(new OrderReqBean("1009", pageNo + "", reportType + "")));
        } else {
            Toast.makeText(getActivity(), bean.getRefundMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取消订单回调
     */
    @Override
    public void showCancelOrder(CancelOrderRespBean bean) {
        // 发送事件
        EventBus.getDefault().post(new OrdersChangedEvent(true));
        // As with delete, the event was posted before this check; on success the reload waits
        // until the user confirms the success dialog.
        if ("1".equals(bean.getCancelOrderResult())) {
            // 弹出成功提示框
            cancelSuccessDialog = new ConfirmDialog2(getActivity(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 成功点击确定之后刷新
                    pageNo = 1;
                    isRefresh = true;
                    // The reload runs before the dialog is dismissed, and isRefresh makes
                    // showOrder replace the list.
                    orderListPresenter.loadOrder(new SecretRequestBean(
                            new OrderReqBean("1009", pageNo + "", reportType + "")));
                    cancelSuccessDialog.dismiss();
                }
            });
            cancelSuccessDialog.show();
        } else {
            Toast.makeText(getActivity(), bean.getCancelOrderMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付下单回调，调起微信支付
     */
    @Override
    public void showRepay(RepayRespBean bean) {

        // Copies the server's prepay fields into the entity PayUtils takes; the merchant id goes
        // into partnerId, and the package value is the fixed "Sign=WXPay" that WeChat app pay
        // expects.
        WXPayEntity wxPayEntity = new WXPayEntity();
        wxPayEntity.setAppId(bean.getAppid());
        wxPayEntity.setNonceStr(bean.getNonceStr());
        wxPayEntity.setPartnerId(bean.getMchId());
        wxPayEntity.setPrepayId(bean.getPrepayId());
        wxPayEntity.setTimeStamp(bean.getTimestamp());
        wxPayEntity.setPackageValue("Sign=WXPay");
        wxPayEntity.setSign(bean.getSign());
        // The activity opens this order's report when WeChat's result comes back.
        ((MyOrderActivity) getActivity()).payingOrder = selectedOrder;
        // The cast above needs the host to be MyOrderActivity; in any other activity it throws
        // ClassCastException before payment starts.
        new PayUtils().doWXPay(getActivity(), wxPayEntity);
    }

}
