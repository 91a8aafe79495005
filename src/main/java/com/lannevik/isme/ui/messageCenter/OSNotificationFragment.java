/*
 * Shows a paged, pull-to-refresh list of notifications loaded with the arguments "1024" and 1, and
 * opens a report or order detail screen for tapped items of push type 2 or 3. initViews requests
 * page 1. onRefresh resets pageIndex to 1 and onLoadMore increments it, and each sets isRefresh
 * before calling MessageCenterPresenter. The presenter's answer reaches showNotifications, which
 * replaces or appends rows and sets load-more from the page size. Taps change no item state, and
 * showModifyResult does nothing.
 */
package com.lannevik.isme.ui.messageCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.OsNotificationAdapter;
import com.lannevik.isme.base.BaseFragment;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.NotificationReqBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.ui.messageCenter.contract.MessageCenterContract;
import com.lannevik.isme.ui.messageCenter.presenter.MessageCenterPresenter;
import com.lannevik.isme.ui.order.OrderDetailActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import java.util.ArrayList;

/**
 * OS通知
 */

public class OSNotificationFragment extends BaseFragment implements OsNotificationAdapter.OnItemClickListener, MessageCenterContract.MessageCenterView, PullToRefreshRecycleView.OnRefreshListener {
    @BindView(R.id.prrcv_os_notification_list)
    PullToRefreshRecycleView prrcvOsNotificationList;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    /**
     * Assigned in onCreateView and released in onDestroyView, so onDestroyView depends on
     * onCreateView having run first.
     */
    Unbinder unbinder;
    private MessageCenterPresenter presenter;
    private OsNotificationAdapter adapter;
    /**
     * List given to the adapter in initViews; showNotifications mutates it in place and then tells
     * the adapter to redraw.
     */
    private ArrayList<NotificationRespBean.NotificationItem> notificationItems = new ArrayList<>();
    /**
     * 1-based page sent with each request: set to 1 on refresh and incremented on load-more.
     */
    private int pageIndex = 1;
    /**
     * True while the pending load is a refresh, false while it is a next page; it decides whether
     * showNotifications clears the list and whether an empty answer may show the empty state.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_os;
    }

    @Override
    protected void initViews() {
        // Gives the presenter this fragment as its view, so results arrive in showNotifications.
        this.presenter = new MessageCenterPresenter(this);
        this.tvDesc.setText("还木有通知~");
        this.btnNoDataSubmit.setVisibility(View.GONE);
        this.prrcvOsNotificationList.addItemDecoration(new DividerItemDecoration(this.getActivity(), LinearLayout.HORIZONTAL, 20, 0xffececec));
        this.prrcvOsNotificationList.setOnRefreshListener(this);
        this.adapter = new OsNotificationAdapter(this.getActivity(), this.notificationItems);
        this.prrcvOsNotificationList.setAdapter(this.adapter);
        this.adapter.setListener(this);
        // First request, made while pageIndex is 1 and isRefresh is true, so the answer replaces
        // the list.
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 1, this.pageIndex)));
    }

    @Override
    protected void onViewRestored() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // @BindView fields are set by this call and cannot be used before it.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void showNotifications(NotificationRespBean response) {
        // The refresh indicator is stopped whatever the outcome.
        this.prrcvOsNotificationList.setRefreshing(false);
        if (response == null) {
            // A next page that comes back without data keeps the items already shown.
            this.prrcvOsNotificationList.setLoadMoreEnabled(false);
            if (this.isRefresh) {
                this.lienarNoData.setVisibility(View.VISIBLE);
                this.prrcvOsNotificationList.setVisibility(View.GONE);
            }
        } else {
            ArrayList<NotificationRespBean.NotificationItem> messageList = response.getMessageList();
            if (messageList != null) {
                // Only an empty first page shows the empty state; an empty later page appends
                // nothing and turns load-more off.
                if (messageList.size() == 0 && this.isRefresh) {
                    this.lienarNoData.setVisibility(View.VISIBLE);
                    this.prrcvOsNotificationList.setVisibility(View.GONE);
                } else {
                    this.lienarNoData.setVisibility(View.GONE);
                    this.prrcvOsNotificationList.setVisibility(View.VISIBLE);
                    // Fewer than 10 items counts as the last page. Example: a refresh returning 7
                    // items clears the list, shows 7 rows and turns load-more off.
                    if (messageList.size() < 10) {
                        this.prrcvOsNotificationList.setLoadMoreEnabled(false);
                    } else {
                        this.prrcvOsNotificationList.setLoadMoreEnabled(true);
                    }
                    // Without this clear, a refresh would add page 1 again below the rows already
                    // shown.
                    if (this.isRefresh) {
                        this.notificationItems.clear();
                    }

                    this.notificationItems.addAll(messageList);
                    this.prrcvOsNotificationList.getAdapter().notifyDataSetChanged();
                }
            } else {
                // A null list shows the empty state even when the answer is for a later page.
                this.lienarNoData.setVisibility(View.VISIBLE);
                this.prrcvOsNotificationList.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showModifyResult(NotifiModifyRespBean result) {
    }

    @Override
    public void onRefresh() {
        this.pageIndex = 1;
        this.isRefresh = true;
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 1, this.pageIndex)));
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and isRefresh false makes the answer append.
        ++this.pageIndex;
        this.isRefresh = false;
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 1, this.pageIndex)));
    }

    @Override
    public void onItemClick(NotificationRespBean.NotificationItem item, int position) {
        Intent i;
        // Only push types 2 and 3 open a screen, and both pass getTargetId as the order number;
        // any other type does nothing.
        switch (item.getPushType()) {
            case 2:
                i = new Intent(this.getActivity(), ReportDetailActivty.class);
                i.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, item.getTargetId());
                i.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, item.getComboType());
                // The report status sent from here is the string "2", whatever the item holds.
                i.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "2");
                this.startActivity(i);
                break;
            case 3:
                i = new Intent(this.getActivity(), OrderDetailActivity.class);
                i.putExtra(OrderDetailActivity.EXTRA_ORDER_NO, item.getTargetId());
                this.startActivity(i);
        }

    }
}
