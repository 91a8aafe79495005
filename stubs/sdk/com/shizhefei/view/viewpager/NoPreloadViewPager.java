/*
 * Stand-in for the NoPreloadViewPager that goes with the shizhefei ViewPagerIndicator, which no
 * registry serves: only the members the app calls. It is the support ViewPager; a page limit
 * below 1 is raised to 1 by ViewPager, so the pages next to the current one are still created.
 */
package com.shizhefei.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Unlike the library's NoPreloadViewPager, which can show a page without building its neighbours,
 * this class keeps ViewPager's loading of at least one page on each side.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
