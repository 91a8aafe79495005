/*
 * Lists read records for one order in a paged, pull-to-refresh view. The order number comes from
 * the launching intent and is sent with the page number in every request, which loadRecords,
 * onRefresh and onLoadMore all build the same way. loadRecords creates the presenter, so it must
 * have run before the refresh callbacks fire. showReportRecords handles each response and uses the
 * shared page state to replace or append records and to toggle load-more and the no-data view.
 * showReport does nothing on this screen.
 */
package com.lannevik.isme.ui.report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.ReportRecordAdapter;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.ReportRecordReqBean;
import com.lannevik.isme.bean.response.ReportRecordRespBean;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.ui.report.contract.ReportContract;
import com.lannevik.isme.ui.report.presenter.ReportPresenterImpl;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import java.util.ArrayList;

public class ReportRecordActivity extends BaseActivity implements
        ReportContract.ReportView, PullToRefreshRecycleView.OnRefreshListener {
    /**
     * Bound to the prrcv_auth_code_list id from the activity_auth_code layout that this screen
     * reuses.
     */
    @BindView(R.id.prrcv_auth_code_list)
    PullToRefreshRecycleView prrcv_record_list;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;

    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;

    private ReportRecordAdapter adapter;
    private ReportPresenterImpl presenter;
    private ArrayList<ReportRecordRespBean.ReportRecordItem> items = new ArrayList<>();
    private int page = 1;
    private boolean isFirstPage = true;
    /**
     * Order whose records are listed; it stays empty until readOrderNo runs and becomes null if
     * the intent lacks the extra.
     */
    private String orderNo = "";

    /**
     * Intent extra key under which callers pass the order number.
     */
    public static final String EXTRA_ORDER_NO="order_no";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.report_read_record);
        // Read first so that the initial request carries the order number.
        readOrderNo();
        tvDesc.setText("暂无查询记录！");
        btnNoDataSubmit.setVisibility(View.GONE);

        // Creates the presenter and requests page 1 with the current orderNo.
        loadRecords();

        prrcv_record_list.addItemDecoration(new DividerItemDecoration(this,LinearLayout.HORIZONTAL,20 ,0xffececec));
        prrcv_record_list.setOnRefreshListener(this);
        adapter = new ReportRecordAdapter(this,items);
        prrcv_record_list.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        isFirstPage = true;
        page = 1;
        // Same request as loadRecords but with the page reset to 1, so the reply replaces the
        // list.
        presenter.loadReportRecords(new SecretRequestBean<>(new ReportRecordReqBean("1008",  page + "",orderNo)));
    }

    private void readOrderNo(){
        if(getIntent() != null){
            // getStringExtra returns null when the extra is absent, and that null replaces the
            // empty default.
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        }
    }

    @Override
    public void onLoadMore() {
        isFirstPage = false;
        // Incremented before the request, so after page 1 this asks for page 2 and the reply is
        // appended.
        page ++;
        presenter.loadReportRecords(new SecretRequestBean<>(new ReportRecordReqBean("1008",  page + "",orderNo)));
    }

    private void loadRecords(){
        // The presenter is created only here, so onRefresh and onLoadMore rely on this having run
        // first.
        presenter = new ReportPresenterImpl(this);
        presenter.loadReportRecords(new SecretRequestBean<>(new ReportRecordReqBean("1008",  page + "",orderNo)));
    }

    @Override
    public void showReport(ReportRespBean bean) {

    }

    @Override
    public void showReportRecords(ReportRecordRespBean bean) {
        // Clears the refresh indicator whatever the outcome.
        prrcv_record_list.setRefreshing(false);
        // A null response ends paging; on the first page it shows the no-data view, and otherwise
        // the loaded records stay.
        if(bean == null){
            prrcv_record_list.setLoadMoreEnabled(false);
            if(isFirstPage){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_record_list.setVisibility(View.GONE);
            }
        }else{
            ArrayList<ReportRecordRespBean.ReportRecordItem> mData = bean.getRecordList();
            // An empty page ends paging. On the first page it hides the list and shows the no-data
            // view; after earlier pages the records stay.
            if(mData == null || mData.size() <= 0 ){
                prrcv_record_list.setLoadMoreEnabled(false);
                if(isFirstPage){
                    lienarNoData.setVisibility(View.VISIBLE);
                    prrcv_record_list.setVisibility(View.GONE);
                }
            }else {
                lienarNoData.setVisibility(View.GONE);
                prrcv_record_list.setVisibility(View.VISIBLE);
                // a page with fewer than 10 entries is the last one
                if(mData.size() < 10){
                    prrcv_record_list.setLoadMoreEnabled(false);
                }else{
                    prrcv_record_list.setLoadMoreEnabled(true);
                }
                // Example: a refresh that returns 10 records clears the list and keeps load-more
                // on, and a later page of 4 is appended and turns load-more off.
                if(isFirstPage){
                    items.clear();
                }
                items.addAll(mData);
                prrcv_record_list.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
