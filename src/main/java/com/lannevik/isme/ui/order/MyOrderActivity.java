/*
 * Shows the user's orders as five scrollable tabs, with the pager adapter given the OrderFragment
 * class name and the tab titles. The screen also listens on EventBus for payment results. It
 * registers in initViews and unregisters in onDestroy. When a StringHolder arrives on the main
 * thread, setPaySuccess takes the order held in payingOrder and clears it. On a "0" result it then
 * opens ReportDetailActivty for that order.
 */
package com.lannevik.isme.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.NoPreloadViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.style.TextStyle;
import com.lannevik.isme.R;
import com.lannevik.isme.adapter.ReportPagerAdapter;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.holder.StringHolder;
import com.lannevik.isme.base.BaseActivity;
import com.lannevik.isme.ui.report.ReportDetailActivty;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.moretab_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.moretab_viewPager)
    NoPreloadViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;
    private Context context;
    private ReportPagerAdapter adapter;
    float tabTextSize = 15;
    /**
     * Derived from the unselected size: 15 × 1.1 gives 16.5 for the selected tab.
     */
    float tabSelectedTextSize = tabTextSize * 1.1f;
    /**
     * The order of entries here fixes the order of the tabs.
     */
    private ArrayList<String> titles = new ArrayList();
    /** The order whose payment a tab of this screen handed to WeChat; null once its result came. */
    OrderRespBean.OrderItem payingOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration is tied to this method and undone in onDestroy, so setPaySuccess only
        // receives events while the screen exists.
        EventBus.getDefault().register(this);
        initToolbar(mToolbar, R.string.my_order);
        context = this;
        initTitles();
        int selectedColor = 0xFF2196F3;
        int unselectedColor = 0xFFAFAFAF;
        // The selected tab gets the blue color and the larger size, and the others get grey and
        // the base size; the TextStyle blends between them during a swipe.
        scrollIndicatorView.setOnTransitionListener(new TextStyle().setColors(selectedColor, unselectedColor).setSizes(tabSelectedTextSize, tabTextSize));
        // The bar under the tabs uses the same selected color.
        scrollIndicatorView.setScrollBar(new ColorBar(this, selectedColor, 10));

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // The adapter gets the fragment by its fully qualified class-name string, so renaming or
        // moving OrderFragment breaks this at run time rather than at compile time.
        adapter = new ReportPagerAdapter(getSupportFragmentManager(), context, titles, "com.lannevik.isme.ui.order.OrderFragment");
        indicatorViewPager.setAdapter(adapter);
        // Passed to NoPreloadViewPager with a limit of 0.
        viewPager.setOffscreenPageLimit(0);
    }

    private void initTitles() {
        titles.add("待付款");
        titles.add("异常订单");
        titles.add("退款订单");
        titles.add("已完成");
        titles.add("全部");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置支付成功状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaySuccess(StringHolder holder) {
        // Only the value "0" opens the report detail, and any other value is ignored. A payment
        // started elsewhere (say the order detail on top of this screen) has no order here.
        OrderRespBean.OrderItem paidOrder = payingOrder;
        // Cleared before the check, so the first result event consumes the order even when its
        // value is not "0", and a repeated event cannot open the detail a second time.
        payingOrder = null;
        if ("0".equals(holder.getValue()) && paidOrder != null) {
            Intent intent = new Intent(this, ReportDetailActivty.class);
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_TYPE, paidOrder.getType());
            // The status sent is always "2". The report type and the order number are the paid
            // order's own.
            intent.putExtra(ReportDetailActivty.EXTRA_REPORT_STATUS, "2");
            intent.putExtra(ReportDetailActivty.EXTRA_ORDER_NO, paidOrder.getOrderNo());
            startActivity(intent);
        }
    }

}
