/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator), which no
 * registry serves: only the members the app and the rest of this stand-in call. A row of tabs
 * that scrolls sideways when they do not fit and otherwise shares the width equally; a tap
 * selects a tab, the Style colours and sizes the tabs, the ScrollBar marks the selected one.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabContainer;
    private OnItemSelectedListener onItemSelectedListener;
    private Style style;
    private ScrollBar scrollBar;
    private int currentItem;
    /** Page at the left edge of the pager and how far (0..1) the next one has come in. */
    private int pagePosition;
    private float pageOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the row to the view's width when the tabs are narrower, so they share it.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets how tabs look for their selection state and applies it at once.
     */
    public void setOnTransitionListener(Style style) {
        this.style = style;
        applyTransitions();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabContainer.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i, null, tabContainer);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentItem(Math.min(currentItem, Math.max(0, count - 1)), false);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = tabContainer.getChildCount();
        if (count == 0) {
            currentItem = Math.max(0, item);
            return;
        }
        currentItem = Math.max(0, Math.min(item, count - 1));
        follow(currentItem, 0, anim);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabContainer.getChildCount() == 0) {
            return;
        }
        follow(position, positionOffset, false);
    }

    /** Tabs and the scroll follow the page at position, offset of the way to the next one. */
    private void follow(int position, float offset, boolean smooth) {
        pagePosition = position;
        pageOffset = offset;
        applyTransitions();
        scrollToTab(position, offset, smooth);
        invalidate();
    }

    private void onTabClick(View tab, int position) {
        int preSelect = currentItem;
        if (position == preSelect) {
            return;
        }
        setCurrentItem(position, true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(tab, position, preSelect);
        }
    }

    /**
     * The tab at the left page gets 1 - offset, the next tab offset, every other tab 0.
     */
    private void applyTransitions() {
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View tab = tabContainer.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (style == null) {
                continue;
            }
            float transition = 0;
            if (i == pagePosition) {
                transition = 1 - pageOffset;
            } else if (i == pagePosition + 1) {
                transition = pageOffset;
            }
            style.applyTransition(tab, i, transition);
        }
    }

    /**
     * Scrolls so that the point between the two tabs (by offset) sits in the middle of the view.
     * Before the first layout it waits for one.
     */
    private void scrollToTab(final int position, final float offset, final boolean smooth) {
        if (getWidth() == 0 || tabContainer.getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() != 0) {
                        scrollToTab(position, offset, smooth);
                    }
                }
            });
            return;
        }
        View tab = tabContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabContainer.getChildAt(position + 1);
        if (next != null && offset > 0) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * offset;
        }
        int target = (int) (center - getWidth() / 2f);
        if (smooth) {
            smoothScrollTo(target, 0);
        } else {
            scrollTo(target, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabContainer.getChildAt(pagePosition);
        if (scrollBar == null || tab == null) {
            return;
        }
        float left = tabContainer.getLeft() + tab.getLeft();
        float width = tab.getWidth();
        View next = tabContainer.getChildAt(pagePosition + 1);
        if (next != null && pageOffset > 0) {
            left += (next.getLeft() - tab.getLeft()) * pageOffset;
            width += (next.getWidth() - tab.getWidth()) * pageOffset;
        }
        int bottom = getHeight() - getPaddingBottom();
        int top = bottom - scrollBar.getHeight(getHeight());
        scrollBar.draw(canvas, (int) left, top, (int) (left + width), bottom);
    }
}
