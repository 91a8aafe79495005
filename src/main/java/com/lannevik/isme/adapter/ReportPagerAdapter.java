/*
 * Feeds an indicator view pager, which asks getViewForTab for each tab label and
 * getFragmentForPage for each page, both using the same position into titles. Pages are built by
 * class name through Fragment.instantiate, so one adapter serves any fragment class that reads the
 * report_type argument.
 */
package com.lannevik.isme.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevik.isme.utils.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

/**
 * Tabs and pages of a tabbed screen: one tab per title, and per tab one fragment of the named
 * class with the int argument "report_type" = position + 1 (the first tab gets 1).
 */
public class ReportPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Key under which each page finds its tab number; the page fragment must read the same key.
     */
    private static final String ARG_REPORT_TYPE = "report_type";

    private Context context;
    private ArrayList<String> titles;
    private String fragmentClassName;

    /**
     * @param titles            tab titles; the list is read when the tabs are built
     * @param fragmentClassName full class name of the page fragment, which needs a public
     *                          no-argument constructor
     */
    public ReportPagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<String> titles, String fragmentClassName) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.fragmentClassName = fragmentClassName;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView tab;
        // A recycled TextView keeps the gravity and padding from when it was built, so only its
        // text is reset.
        if (convertView instanceof TextView) {
            tab = (TextView) convertView;
        } else {
            tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            // 10 dp in pixels, so the horizontal padding looks the same at every screen density.
            int padding = DisplayUtil.dipToPix(context, 10);
            tab.setPadding(padding, 0, padding, 0);
        }
        tab.setText(titles.get(position));
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        Bundle args = new Bundle();
        // One-based, so position 0 gives report_type 1 and position 2 gives 3.
        args.putInt(ARG_REPORT_TYPE, position + 1);
        return Fragment.instantiate(context, fragmentClassName, args);
    }
}
