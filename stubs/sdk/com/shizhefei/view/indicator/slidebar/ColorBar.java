/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator.slidebar),
 * which no registry serves: only the members the app calls. A ColorBar is a solid bar of one
 * colour, the full width of the selected tab, at the bottom of the indicator.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    /**
     * @param color  ARGB colour of the bar
     * @param height height in pixels
     */
    public ColorBar(Context context, int color, int height) {
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getHeight(int tabHeight) {
        return Math.min(height, tabHeight);
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
