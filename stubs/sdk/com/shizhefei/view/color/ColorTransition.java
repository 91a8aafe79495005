/*
 * Stand-in for the shizhefei ViewPagerIndicator library (colour gradient helper), which no
 * registry serves: only the members the app calls. It blends two colours in a fixed number of
 * steps.
 */
package com.shizhefei.view.color;

public class ColorTransition {

    private final int startColor;
    private final int endColor;
    private final int steps;

    /**
     * Step 0 is startColor and step {@code steps} is endColor; the four ARGB channels are blended
     * linearly between them.
     */
    public ColorTransition(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = Math.max(1, steps);
    }

    /**
     * Steps outside 0..steps are clamped.
     */
    public int getColor(int step) {
        if (step <= 0) {
            return startColor;
        }
        if (step >= steps) {
            return endColor;
        }
        float fraction = (float) step / steps;
        int a = blend(startColor >>> 24, endColor >>> 24, fraction);
        int r = blend((startColor >> 16) & 0xFF, (endColor >> 16) & 0xFF, fraction);
        int g = blend((startColor >> 8) & 0xFF, (endColor >> 8) & 0xFF, fraction);
        int b = blend(startColor & 0xFF, endColor & 0xFF, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
