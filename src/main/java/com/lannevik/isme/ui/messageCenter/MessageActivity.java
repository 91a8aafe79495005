/*
 * Hosts two notification pages in a ViewPager, with two tab buttons and indicator views above it
 * that are kept in step with the current page. Page 0 holds ActivityNotificationFragment and page
 * 1 holds OSNotificationFragment. An int extra under EXTRA_TYPE picks the start page: 2 means page
 * 0 and any other value means page 1. Tab clicks move the pager and swipes restyle the tabs
 * through onPageSelected, so both routes end in the same selected state.
 */
package com.lannevik.isme.ui.messageCenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter.FragmentAdapter;
import com.lannevik.isme.base.BaseActivity;

/**
 * 消息中心
 */

public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra key for the start tab; a missing extra or the value 2 opens page 0, and any
     * other value opens page 1.
     */
    public static final String EXTRA_TYPE = "type";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_os)
    View viewOs;
    @BindView(R.id.btn_os)
    Button btnOs;
    @BindView(R.id.view_activity)
    View viewActivity;
    @BindView(R.id.btn_activity)
    Button btnActivity;
    @BindView(R.id.vp_notification)
    ViewPager vpNotification;

    /**
     * Start tab; keeps its default of 2 unless readTypeFromIntent finds an extra.
     */
    private int selectedTab = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(toolbar, R.string.my_notification);
        readTypeFromIntent();
        // 开始Fragment 的处理
        FragmentAdapter viewPageFrgAdapter = new FragmentAdapter(getSupportFragmentManager());
        OSNotificationFragment osFragment = new OSNotificationFragment();
        ActivityNotificationFragment activityFragment = new ActivityNotificationFragment();
        // The order of addFragment fixes the page indices that onViewClicked and onPageSelected
        // depend on: the activity list is page 0 and the OS list is page 1.
        viewPageFrgAdapter.addFragment(activityFragment);
        viewPageFrgAdapter.addFragment(osFragment);
        // 设置viewPager
        vpNotification.setOffscreenPageLimit(viewPageFrgAdapter.getCount());
        vpNotification.setAdapter(viewPageFrgAdapter);
        // 设置翻页监听器
        vpNotification.addOnPageChangeListener(this);
        // Example: with no extra, or type 2, the activity tab is selected and page 0 shown; with
        // type 1 the OS tab is selected and page 1 shown.
        if (selectedTab == 2) { // 选中活动通知
            btnOs.setSelected(false);
            btnActivity.setSelected(true);
            // The selected tab's indicator gets 0xff2196f3 and the other gets 0xffececec;
            // onViewClicked and onPageSelected use the same pair.
            viewOs.setBackgroundColor(0xffececec);
            viewActivity.setBackgroundColor(0xff2196f3);
            vpNotification.setCurrentItem(0);
        } else {
            btnOs.setSelected(true);
            btnActivity.setSelected(false);
            viewOs.setBackgroundColor(0xff2196f3);
            viewActivity.setBackgroundColor(0xffececec);
            vpNotification.setCurrentItem(1);
        }
    }

    private void readTypeFromIntent() {
        // Without an intent, selectedTab keeps its default of 2.
        if (getIntent() != null) {
            selectedTab = getIntent().getIntExtra(EXTRA_TYPE, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_activity, R.id.btn_os})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_activity:
                btnOs.setSelected(false);
                btnActivity.setSelected(true);
                viewOs.setBackgroundColor(0xffececec);
                viewActivity.setBackgroundColor(0xff2196f3);
                // ViewPager also calls onPageSelected when setCurrentItem changes the page, which
                // applies the same styling a second time.
                vpNotification.setCurrentItem(0);
                break;
            case R.id.btn_os:
                btnOs.setSelected(true);
                btnActivity.setSelected(false);
                viewOs.setBackgroundColor(0xff2196f3);
                viewActivity.setBackgroundColor(0xffececec);
                vpNotification.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step after a swipe; positions other than 0 and 1 leave them unchanged.
        if (position == 0) {
            btnOs.setSelected(false);
            btnActivity.setSelected(true);
            viewOs.setBackgroundColor(0xffececec);
            viewActivity.setBackgroundColor(0xff2196f3);
        } else if (position == 1) {
            btnOs.setSelected(true);
            btnActivity.setSelected(false);
            viewOs.setBackgroundColor(0xff2196f3);
            viewActivity.setBackgroundColor(0xffececec);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
