/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator.slidebar),
 * which no registry serves: only the members the app and the rest of this stand-in call. A
 * ScrollBar is the mark drawn under the selected tab; the indicator moves it with the pager.
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    /**
     * Height of the bar in pixels for a tab of the given height.
     */
    int getHeight(int tabHeight);

    /**
     * Draws the bar in the given rectangle of the indicator.
     */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
