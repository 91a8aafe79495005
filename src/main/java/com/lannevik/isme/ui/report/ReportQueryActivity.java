/*
 * Shows a paged, pull-to-refresh list of report query results and fetches each page through the
 * presenter. initViews wires up the list, adapter and presenter, then requests page 1. onRefresh
 * resets to page 1 and onLoadMore advances the page counter before sending the same request.
 * showReportList, the view callback, handles each response and uses the shared page state to
 * replace or append items, toggle load-more and show the no-data view. Tapping an item only shows
 * a toast.
 */
package com.lannevik.isme.ui.report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.adapter.ReportQueryAdapter;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.ReportQueryListReqBean;
import com.lannevik.isme.bean.response.ReportQueryListRespBean;
import com.lannevik.isme.ui.report.contract.ReportListContract;
import com.lannevik.isme.ui.report.presenter.ReportListPresenterImpl;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import java.util.ArrayList;

public class ReportQueryActivity extends BaseActivity
        implements ReportQueryAdapter.OnItemClickListener, ReportListContract.ReportListView, PullToRefreshRecycleView.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.prrcv_list)
    PullToRefreshRecycleView prrcv_list;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;

    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;

    private ReportQueryAdapter adapter;

    private ReportListPresenterImpl presenter;

    /**
     * Page number sent with each request; it starts at 1 and grows by one per load-more.
     */
    private int page = 1;
    /**
     * True while the pending request is for page 1, so its result replaces the list rather than
     * extending it.
     */
    private boolean isFirstPage = true;
    /**
     * Passed to the adapter when it is created and only changed in place after that, never
     * reassigned.
     */
    private ArrayList<ReportQueryListRespBean.ReportQueryItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_report_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.my_report_query);
        // Reuses the shared no-data layout with a screen-specific message and hides its submit
        // button, which this screen does not use.
        tvDesc.setText("暂无报告！");
        btnNoDataSubmit.setVisibility(View.GONE);
        prrcv_list.addItemDecoration(new DividerItemDecoration(this,LinearLayout.HORIZONTAL,20 ,0xffececec));
        prrcv_list.setOnRefreshListener(this);
        adapter = new ReportQueryAdapter(this,items);
        prrcv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter = new ReportListPresenterImpl(this);
        // The first request goes out with page 1 and isFirstPage true.
        loadReports();
    }

    private void loadReports(){
        // The page counter is sent as a string, so page 3 becomes "3", and the request bean is
        // wrapped in SecretRequestBean before it reaches the presenter.
        presenter.loadReportList(new SecretRequestBean<>(new ReportQueryListReqBean("1033",  page + "")));
    }

    @Override
    public void onRefresh() {
        isFirstPage = true;
        page = 1;
        loadReports();
    }

    @Override
    public void onLoadMore() {
        // Set before the request so the reply is appended; from page 2, the next call sends "3".
        isFirstPage = false;
        page ++;
        loadReports();
    }

    @Override
    public void onItemClick(ReportQueryListRespBean.ReportQueryItem item) {
        App.showToast("授权码一次有效，如需查看报告，请使用授权码重新查询");
    }

    @Override
    public void showReportList(ReportQueryListRespBean bean) {
        // Stops the refresh indicator for every response, including null.
        prrcv_list.setRefreshing(false);
        // A null response turns off load-more; on the first page it also shows the no-data view.
        // The items stay as they were.
        if(bean == null){
            prrcv_list.setLoadMoreEnabled(false);
            if(isFirstPage){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_list.setVisibility(View.GONE);
            }
        }else{
            ArrayList<ReportQueryListRespBean.ReportQueryItem> mDatas = bean.getSearclList();
            // A null list shows the no-data view on any page and leaves load-more as it was.
            if(null == mDatas){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_list.setVisibility(View.GONE);
            }else if(mDatas.size() == 0 && isFirstPage){
                lienarNoData.setVisibility(View.VISIBLE);
                prrcv_list.setVisibility(View.GONE);
            }else{
                lienarNoData.setVisibility(View.GONE);
                prrcv_list.setVisibility(View.VISIBLE);
                // a page with fewer than 10 entries is the last one
                if(mDatas.size() < 10){
                    prrcv_list.setLoadMoreEnabled(false);
                }else{
                    prrcv_list.setLoadMoreEnabled(true);
                }
                // Replacing on the first page keeps a refresh from duplicating items already
                // shown.
                if(isFirstPage){
                    items.clear();
                }
                items.addAll(mDatas);
                prrcv_list.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
