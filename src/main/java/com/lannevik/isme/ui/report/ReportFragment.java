/*
 * Shows one tab of the report list, filtered by the "report_type" argument.
 * PullToRefreshRecycleView calls onRefresh and onLoadMore, which request a page through
 * ReportPresenterImpl. showReport then replaces or extends reportList, the list ReportAdapter
 * displays, according to isRefresh. Adapter callbacks open the detail or record screen, or start a
 * payment. A payment flows from PayDialog to RepayPresenterImpl to showRepay, which builds a
 * WXPayEntity, hands the item to MyReportActivity.payingItem and starts WeChat Pay. Every onResume
 * reloads from page 1.
 */
package com.lannevik.isme.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.ReportAdapter;
import com.lannevik.isme.base.BaseFragment;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.entity.WXPayEntity;
import com.lannevik.isme.bean.request.RepayReqBean;
import com.lannevik.isme.bean.request.ReportReqBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.ui.order.contract.RepayContract;
import com.lannevik.isme.ui.order.contract.presenter.RepayPresenterImpl;
import com.lannevik.isme.ui.report.contract.ReportContract;
import com.lannevik.isme.ui.report.presenter.ReportPresenterImpl;
import com.lannevik.isme.utils.PayUtils;
import com.lannevik.isme.utils.PreferencesUtils;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PayDialog;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import java.util.ArrayList;

public class ReportFragment extends BaseFragment implements ReportAdapter.OnReportActionListener,RepayContract.RepayView,
        ReportContract.ReportView, PullToRefreshRecycleView.OnRefreshListener{
    private ReportAdapter reportAdapter;
    /**
     * The adapter receives this list object. showReport changes it in place with clear and addAll
     * before notifying, so the field must not be replaced by a new list.
     */
    private ArrayList<ReportRespBean.ReportItemBean> reportList = new ArrayList<>();

    @BindView(R.id.prrcv_report_list)
    PullToRefreshRecycleView prrcv_report_list;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ReportPresenterImpl reportPresenter;
    private RepayPresenterImpl payPresenter;

    private PayDialog payDialog;

    private int reportType = 1;
    /**
     * Paging state: onRefresh resets to page 1 with isRefresh true, onLoadMore advances the page
     * with isRefresh false. showReport reads isRefresh to choose between replacing and appending.
     */
    private int pageIndex = 1;
    private boolean isRefresh = true;
    /**
     * Set by onActionClick before the pay dialog opens, then read by payClickListener and
     * showRepay.
     */
    private ReportRespBean.ReportItemBean selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initViews() {
        // Runs first because it also creates reportPresenter, which onRefresh in onResume needs.
        initArguments();
        tvDesc.setText("暂无报告！");
        btnNoDataSubmit.setVisibility(View.GONE);

        prrcv_report_list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.HORIZONTAL, 20, 0xffececec));
        prrcv_report_list.setOnRefreshListener(this);
        reportAdapter = new ReportAdapter(getActivity(),reportList);
        prrcv_report_list.setAdapter(reportAdapter);
        reportAdapter.setListener(this);
        payPresenter = new RepayPresenterImpl(this);
    }

    @Override
    protected void onViewRestored() {

    }

    private void initArguments() {
        Bundle bundle = getArguments();
        // A missing key yields 0 from Bundle.getInt. The value is sent as a string in every list
        // request.
        reportType = bundle.getInt("report_type");
        Log.i("==AAA==",""+reportType);
        reportPresenter = new ReportPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        // Page and type are sent as strings. For example, type 2 on refresh sends page "1" and
        // type "2".
        reportPresenter.loadReport(new SecretRequestBean(new ReportReqBean("1006",""+pageIndex,""+reportType)));
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page advances before the request, so the first load-more asks for page 2 and the
        // next for page 3.
        pageIndex++;
        reportPresenter.loadReport(new SecretRequestBean(new ReportReqBean("1006",""+pageIndex,""+reportType)));
    }

    @Override
    public void showReport(ReportRespBean reportRespBean) {
        // The refresh indicator is stopped for every response, including null.
        prrcv_report_list.setRefreshing(false);
        // A null response stops paging; on a refresh it also shows the empty panel.
        if(reportRespBean == null){
            prrcv_report_list.setHasMore(false);

            if(isRefresh){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_report_list.setVisibility(View.GONE);
            }
            return;
        }
        ArrayList<ReportRespBean.ReportItemBean> nowReportList = reportRespBean.getReportList();
        if(nowReportList != null){
            // An empty page on load-more does not show the empty panel. It continues, sets hasMore
            // false (0 < 10) and appends nothing.
            if(nowReportList.size() == 0 && isRefresh){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_report_list.setVisibility(View.GONE);
                return;
            }
            lienarNoData.setVisibility(View.GONE);
            prrcv_report_list.setVisibility(View.VISIBLE);
            // Ten items is the full-page threshold. A page of 9 ends paging, while a final page of
            // exactly 10 keeps paging on, so one more request follows.
            if(nowReportList.size() < 10){
                prrcv_report_list.setHasMore(false);
            }else {
                prrcv_report_list.setHasMore(true);
            }
            if(isRefresh){

                // A refresh replaces the contents; a load-more appends to them.
                reportList.clear();
            }
            reportList.addAll(nowReportList);
            prrcv_report_list.getAdapter().notifyDataSetChanged();
        }else {
            // A null list shows the empty panel even on load-more, hiding rows already loaded.
            lienarNoData.setVisibility(View.VISIBLE);
            prrcv_report_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReportRecords(ReportRecordRespBean reportRecordRespBean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here on the inflated root, so they are available when initViews runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(ReportRespBean.ReportItemBean itemBean) {
        // A tap opens the detail only for report status "2" whose validity text does not contain
        // "已过期".
        if("2".equals(itemBean.getReportStatus())){
            if(!itemBean.getValidate().contains("已过期")){
                openReportDetail(itemBean);
            }
        }
    }

    @Override
    public void onActionClick(ReportRespBean.ReportItemBean itemBean) {
        // Integer.valueOf throws on a null or non-numeric status or type. The catch prints the
        // exception and the click does nothing.
        try {
            switch (Integer.valueOf(itemBean.getReportStatus())){
                case 1:
                    // With report status 1, order status 1 opens the pay dialog; any other order
                    // status opens the detail.
                    if(Integer.valueOf(itemBean.getOrderStatus()) == 1) {
                        String price = "";
                        String vipPrice = "";
                        // Prices are read from preferences by report type. A type outside 1 to 3
                        // leaves both prices empty.
                        switch (Integer.valueOf(itemBean.getType())){
                            case 1:
                                price = PreferencesUtils.getString(getActivity(), "isMePrice");
                                vipPrice = PreferencesUtils.getString(getActivity(), "isMeVipPrice");
                                break;
                            case 2:
                                price = PreferencesUtils.getString(getActivity(), "isRealMePrice");
                                vipPrice = PreferencesUtils.getString(getActivity(), "isRealMeVipPrice");
                                break;
                            case 3:
                                price = PreferencesUtils.getString(getActivity(), "isRealMeMePrice");
                                vipPrice = PreferencesUtils.getString(getActivity(), "isRealMeMeVipPrice");
                                break;
                        }
                        // Kept for payClickListener; showRepay hands it to the activity.
                        selectedItem = itemBean;
                        payDialog = new PayDialog( getActivity(), price, vipPrice, payClickListener,false,Integer.valueOf(itemBean.getType()));
                        payDialog.show();
                    }else{
                        openReportDetail(itemBean);
                    }
                    break;
                case 2:
                    // Status 2 opens the record screen for the order instead of the detail.
                    Intent intent = new Intent(getActivity(),ReportRecordActivity.class);
                    intent.putExtra(ReportRecordActivity.EXTRA_ORDER_NO,itemBean.getOrderNo());
                    startActivity(intent);
                    break;
                case 3:
                    openReportDetail(itemBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again from page 1 every time the fragment resumes, for example
        // after returning from detail or payment.
        onRefresh();
    }

    public void openReportDetail(ReportRespBean.ReportItemBean itemBean){
        Intent intent = new Intent(getActivity(),ReportDetailActivty.class);
        intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE,itemBean.getType());
        intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS,itemBean.getReportStatus());
        intent.putExtra(ReportRecordActivity.EXTRA_ORDER_NO,itemBean.getOrderNo());
        startActivity(intent);
    }

    /**
     * Relies on onActionClick having set payDialog and selectedItem before the dialog that fires
     * this listener was shown.
     */
    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payDialog.dismiss();
            // The prepay result arrives in showRepay.
            payPresenter.repay(new SecretRequestBean(new RepayReqBean("1020",selectedItem.getOrderNo())));
        }
    };

    @Override
    public void showRepay(RepayRespBean repayRespBean) {
        WXPayEntity wxPayEntity = new WXPayEntity();
        wxPayEntity.setAppId(repayRespBean.getAppid());
        wxPayEntity.setNonceStr(repayRespBean.getNonceStr());
        wxPayEntity.setPartnerId(repayRespBean.getMchId());
        wxPayEntity.setPrepayId(repayRespBean.getPrepayId());
        wxPayEntity.setTimeStamp(repayRespBean.getTimestamp());
        // "Sign=WXPay" is the fixed package value the WeChat Pay app request uses.
        wxPayEntity.setPackageValue("Sign=WXPay");
        wxPayEntity.setSign(repayRespBean.getSign());

        // The activity opens this report when WeChat's result comes back.
        ((MyReportActivity) getActivity()).payingItem = selectedItem;
        new PayUtils().doWXPay(getActivity(),wxPayEntity);
    }
}
