/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator), which no
 * registry serves: only the members the app and the rest of this stand-in call. An Indicator is
 * a row of tabs that follows a pager.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    /**
     * Builds one tab per item of the adapter, replacing any earlier tabs.
     */
    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    /**
     * Selects a tab without telling the item-select listener.
     */
    void setCurrentItem(int item, boolean anim);

    /**
     * Follows a page drag: position is the page at the left, positionOffset (0..1) how far the
     * next page has come in.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Supplies the tabs.
     */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    /**
     * Told when the user taps a tab other than the selected one.
     */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /**
     * Styles a tab for how selected it is: transition 1 is selected, 0 is not, values between
     * while the pager is dragged.
     */
    interface Style {
        void applyTransition(View itemView, int position, float transition);
    }
}
