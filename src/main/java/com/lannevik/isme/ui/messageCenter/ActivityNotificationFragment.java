/*
 * Shows a paged, pull-to-refresh list of notifications and opens a web page when an item of push
 * type 1 is tapped. initViews wires the adapter and requests page 1. onRefresh and onLoadMore set
 * pageIndex and isRefresh before asking MessageCenterPresenter for a page, and the presenter
 * answers through showNotifications, which reads isRefresh to decide whether to replace or append
 * rows. Tapping an item whose pushStatus is 1 also sends a modify request, and showModifyResult
 * broadcasts the returned message count on the EventBus.
 */
package com.lannevik.isme.ui.messageCenter;

import android.content.Intent;
import android.graphics.Color;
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
import com.lannevik.isme.adapter.NotificationAdapter;
import com.lannevik.isme.base.BaseFragment;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.request.NotificationModifyReqBean;
import com.lannevik.isme.bean.request.NotificationReqBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.holder.IntHolder;
import com.lannevik.isme.ui.common.HTMLActivity;
import com.lannevik.isme.ui.messageCenter.contract.MessageCenterContract;
import com.lannevik.isme.ui.messageCenter.presenter.MessageCenterPresenter;
import com.lannevik.isme.widget.DividerItemDecoration;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ActivityNotificationFragment extends BaseFragment implements NotificationAdapter.OnItemClickListener, MessageCenterContract.MessageCenterView, PullToRefreshRecycleView.OnRefreshListener {
    @BindView(R.id.prrcv_acti_notification_list)
    PullToRefreshRecycleView prrcvActiNotificationList;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lienar_no_data)
    LinearLayout lienarNoData;
    @BindView(R.id.btn_no_data_submit)
    Button btnNoDataSubmit;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView depends on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    private MessageCenterPresenter presenter;
    private NotificationAdapter adapter;
    /**
     * List handed to the adapter in initViews; showNotifications clears or appends to it in place,
     * and onItemClick indexes it by the clicked position.
     */
    private ArrayList<NotificationRespBean.NotificationItem> notificationItems = new ArrayList<>();
    /**
     * 1-based page number sent with every load request: reset to 1 by onRefresh and incremented by
     * onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * True while the pending load is a refresh and false while it is a next page.
     * showNotifications uses it to decide whether to clear the list and whether an empty answer
     * may show the empty state. It starts true, so the first load from initViews replaces the
     * list.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initViews() {
        // The presenter gets this fragment as its view, so load and modify results come back
        // through showNotifications and showModifyResult.
        this.presenter = new MessageCenterPresenter(this);
        this.tvDesc.setText("还木有通知~");
        this.btnNoDataSubmit.setVisibility(View.GONE);
        this.prrcvActiNotificationList.addItemDecoration(new DividerItemDecoration(this.getActivity(), LinearLayout.HORIZONTAL, 40, Color.WHITE));
        this.prrcvActiNotificationList.setOnRefreshListener(this);
        this.adapter = new NotificationAdapter(this.getActivity(), this.notificationItems);
        this.prrcvActiNotificationList.setAdapter(this.adapter);
        this.adapter.setListener(this);
        // First request, with pageIndex 1 and isRefresh still true, so its answer replaces the
        // list.
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 2, this.pageIndex)));
    }

    @Override
    protected void onViewRestored() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view that BaseFragment inflated, so the @BindView fields can be used only
        // after this line.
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
        // Stops the refresh indicator whatever the response turns out to be.
        this.prrcvActiNotificationList.setRefreshing(false);
        if (response == null) {
            // A next page that comes back without data keeps the items already shown.
            this.prrcvActiNotificationList.setLoadMoreEnabled(false);
            if (this.isRefresh) {
                this.lienarNoData.setVisibility(View.VISIBLE);
                this.prrcvActiNotificationList.setVisibility(View.GONE);
            }
        } else {
            ArrayList<NotificationRespBean.NotificationItem> messageList = response.getMessageList();
            if (messageList != null) {
                // An empty first page shows the empty state. An empty later page takes the else
                // branch, appends nothing and turns load-more off.
                if (messageList.size() == 0 && this.isRefresh) {
                    this.lienarNoData.setVisibility(View.VISIBLE);
                    this.prrcvActiNotificationList.setVisibility(View.GONE);
                } else {
                    this.lienarNoData.setVisibility(View.GONE);
                    this.prrcvActiNotificationList.setVisibility(View.VISIBLE);
                    // Fewer than 10 items is treated as the last page. Example: page 1 returns 10
                    // items, so load-more stays on; onLoadMore then asks for page 2, which returns
                    // 4, giving 14 rows with load-more off.
                    if (messageList.size() < 10) {
                        this.prrcvActiNotificationList.setLoadMoreEnabled(false);
                    } else {
                        this.prrcvActiNotificationList.setLoadMoreEnabled(true);
                    }
                    // Only a refresh clears the list, so each load-more page is added after the
                    // rows already shown.
                    if (this.isRefresh) {
                        this.notificationItems.clear();
                    }

                    this.notificationItems.addAll(messageList);
                    this.prrcvActiNotificationList.getAdapter().notifyDataSetChanged();
                }
            } else {
                // A response whose list is null shows the empty state, whether or not this was a
                // refresh.
                this.lienarNoData.setVisibility(View.VISIBLE);
                this.prrcvActiNotificationList.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showModifyResult(NotifiModifyRespBean result) {
        // Acts only when opCode equals "001"; a null result or any other code is ignored.
        if (result != null && "001".equals(result.getOpCode())) {
            // Posts the count from getMessageNum on the default EventBus for other subscribers to
            // pick up; nothing here waits for them.
            EventBus.getDefault().post(new IntHolder(result.getMessageNum()));
        }

    }

    @Override
    public void onRefresh() {
        this.pageIndex = 1;
        this.isRefresh = true;
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 2, this.pageIndex)));
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is built, and isRefresh false makes
        // showNotifications append the answer.
        ++this.pageIndex;
        this.isRefresh = false;
        this.presenter.loadNotifications(new SecretRequestBean(new NotificationReqBean("1024", 2, this.pageIndex)));
    }

    @Override
    public void onItemClick(NotificationRespBean.NotificationItem item, int position) {
        if (item != null) {
            // Only push type 1 does anything on tap; every other type is ignored.
            switch (item.getPushType()) {
                case 1:
                    Intent i = new Intent(this.getActivity(), HTMLActivity.class);
                    i.putExtra(HTMLActivity.EXTRA_URL, item.getUrl());
                    this.startActivity(i);
                    // The modify request is sent only when pushStatus is 1, but the row below is
                    // set to 2 in every case.
                    if (item.getPushStatus() == 1) {
                        this.presenter.modifyNotification(new SecretRequestBean(new NotificationModifyReqBean("1025", item.getPushId())));
                    }

                    // Updates the entry at the clicked position and redraws just that row instead
                    // of reloading the list; the modify result arrives separately in
                    // showModifyResult.
                    this.notificationItems.get(position).setPushStatus(2);
                    this.prrcvActiNotificationList.getAdapter().notifyItemChanged(position);
            }
        }

    }
}
