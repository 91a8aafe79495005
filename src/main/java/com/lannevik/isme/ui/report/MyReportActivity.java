/*
 * Hosts the report list screen as four fixed tabs, each a ReportFragment page that
 * ReportPagerAdapter creates from the tab titles, shown in a NoPreloadViewPager and linked to a
 * ScrollIndicatorView through IndicatorViewPager. The starting tab comes from the CURRENT_POSITION
 * intent extra. The activity is registered on the default EventBus from initViews until onDestroy,
 * so a StringHolder payment result posted there reaches setPaySuccess on the main thread. A
 * fragment stores the item being paid in payingItem before starting WeChat Pay, and a result of
 * "0" then opens ReportDetailActivty for that item.
 */
package com.lannevik.isme.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.NoPreloadViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.style.TextStyle;
import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.adapter.ReportPagerAdapter;
import com.lannevik.isme.bean.response.ReportRespBean;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReportActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.moretab_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.moretab_viewPager)
    NoPreloadViewPager viewPager;
    float normalTextSize = 15;
    /**
     * Computed once when the field is initialised: 15 × 1.1 = 16.5, so the selected tab title is
     * drawn 10% larger. Changing normalTextSize later does not update this value.
     */
    float selectedTextSize = normalTextSize * 1.1f;

    /**
     * Int extra read by initCurrentPosition. It indexes tabTitles, so 0 to 3 select a tab, and a
     * missing extra gives 0, the first tab.
     */
    public static final String CURRENT_POSITION = "current_position";

    private IndicatorViewPager indicatorViewPager;

    private Context context;
    private ReportPagerAdapter pagerAdapter;

    //Tab页所有标题
    private ArrayList<String> tabTitles = new ArrayList<>();
    //Tab页要跳转到的位置
    private int currentPosition = 0;
    /** The report whose payment a tab of this screen handed to WeChat; null once its result came. */
    ReportRespBean.ReportItemBean payingItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //订阅
        EventBus.getDefault().register(this);

        initToolbar(mToolbar, R.string.my_report);
        context = this;
        // Titles must be filled before the adapter is built below, because the adapter receives
        // this list.
        initTabTitles();

        // Must run before setCurrentItem at the end of this method, which uses the position read
        // here.
        initCurrentPosition();

        // The first colour and size are used for the selected tab title, the second for the other
        // titles.
        scrollIndicatorView.setOnTransitionListener(new TextStyle().setColors(0xFF2196F3, 0xFFAFAFAF).setSizes(selectedTextSize, normalTextSize));
        scrollIndicatorView.setScrollBar(new ColorBar(this, 0xFF2196F3, 10));
        viewPager.setOffscreenPageLimit(1);

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // The fragment class is given by name; renaming ReportFragment means updating this string.
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(),context,tabTitles,"com.lannevik.isme.ui.report.ReportFragment");
        indicatorViewPager.setAdapter(pagerAdapter);
        indicatorViewPager.setCurrentItem(currentPosition, true);
    }

    private void initCurrentPosition() {
        if(getIntent() != null)
            currentPosition = getIntent().getIntExtra(CURRENT_POSITION,0);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        //反订阅
        EventBus.getDefault().unregister(this);
    }

    private void initTabTitles() {
        // Insertion order fixes tab positions 0 to 3, which CURRENT_POSITION indexes.
        tabTitles.add("可查看");
        tabTitles.add("未生成");
        tabTitles.add("已过期");
        tabTitles.add("全部");
    }

    /**支付完成反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaySuccess(StringHolder value){
        // Every result is toasted, including failures. A null value is shown as the text "null"
        // because of the string concatenation.
        App.showToast(""+value.getValue());
        ReportRespBean.ReportItemBean paidItem = payingItem;
        // Cleared before the check so that one payment result opens the report at most once. A
        // later result with no new payment finds null.
        payingItem = null;
        // The literal is compared first, so a null value is treated as not "0" instead of
        // throwing. A result for a payment started on another screen has no item here.
        if("0".equals(value.getValue()) && paidItem != null){
            Intent intent = new Intent(MyReportActivity.this,ReportDetailActivty.class);
            // The paid report's own type (a String, as ReportDetailActivty reads it).
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE,paidItem.getType());
            // Status "2" is passed as a fixed value. ReportDetailActivty.showStatusView only
            // reacts to 1 and 3, so the report opens without a status panel.
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS,"2");
            intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO,paidItem.getOrderNo());
            startActivity(intent);
        }
    }

}
