/*
 * Builds a tabbed report screen with three fixed titles, a scrolling tab indicator whose text
 * color and size follow the selection, and a blue bar under the current tab. IndicatorViewPager
 * joins the indicator to a pager that does not preload, and ReportPagerAdapter receives the title
 * list and the sample fragment's class name.
 */
package com.lannevik.isme.ui.sample;

import android.content.Context;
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
import com.lannevik.isme.base.BaseActivity;

import java.util.ArrayList;

/**
 * 报告页面
 */

public class ReportSampleActivity extends BaseActivity {
    @BindView(R.id.moretab_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.moretab_viewPager)
    NoPreloadViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private Context activityContext;
    private IndicatorViewPager indicatorViewPager;
    float textSize = 15;
    /**
     * Computed once from textSize when the fields are initialized, so it is 15 * 1.1 = 16.5. It
     * must stay declared after textSize, or it would read 0 and yield 0.
     */
    float selectedTextSize = textSize * 1.1f;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_sample;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar(mToolbar, R.string.report_help);
        this.activityContext = ReportSampleActivity.this;

        // Runs before the adapter is created, because the adapter is handed this same list.
        initTabTitles();
        //设置分页条点击和滚动的颜色变化
        scrollIndicatorView.setOnTransitionListener(new TextStyle().setColors(0xff2196f3, 0xffafafaf).setSizes(selectedTextSize, textSize));

        scrollIndicatorView.setScrollBar(new ColorBar(this, 0xff2196f3, 10));
        //设置ViewPager的缓存界面数
        viewPager.setOffscreenPageLimit(1);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // The fragment is named by a string, so the compiler will not catch a rename or move of
        // ReportSampleFragment, and this literal must be changed with it.
        indicatorViewPager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager(), activityContext, titles, "com.lannevik.isme.ui.sample.ReportSampleFragment"));

    }

    /**
     * Appends without clearing, so a second call would add the three titles again.
     */
    private void initTabTitles() {
        titles.add("真我");
        titles.add("真是我");
        titles.add("真的是我");
    }
}
