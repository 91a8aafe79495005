/*
 * RecyclerView decoration that leaves a gap of dividerSize pixels below every item except the last
 * and paints dividers into those gaps. The divider comes from a drawable resource, from the
 * theme's list divider, or from a solid color painted as a rectangle. onDraw picks one of two
 * loops by orientation. In the color constructor the theme drawable is still loaded, so both the
 * drawable and the rectangle are drawn over the same bounds.
 */
package com.lannevik.isme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-entry attribute array, so the theme's list divider is read back at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    private int orientation;
    /**
     * Defaults to 2 px; each of the two longer constructors overwrites it after chaining to the
     * two-argument one.
     */
    private int dividerSize = 2;

    private Paint paint;

    public DividerItemDecoration(Context context, int orientation, int drawableResId){
        this(context,orientation);
        this.divider = ContextCompat.getDrawable(context,drawableResId);
        // The gap equals the drawable's own height. The two-argument constructor has already set
        // divider from the theme, and that value is replaced here.
        this.dividerSize = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerSize, int color) {
        this(context,orientation);
        this.dividerSize = dividerSize;
        // A non-null paint makes both draw loops also fill a solid rectangle.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public DividerItemDecoration(Context context, int orientation) {
        // Any value other than LinearLayout.VERTICAL or HORIZONTAL throws, so every constructor
        // rejects a bad orientation before anything else is set.
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves dividerSize at its bottom edge, whatever the orientation.
        outRect.set(0, 0, 0, dividerSize);
        // The last adapter position gets no gap. For example, with 5 items, position 4 has offsets
        // of all zeros and positions 0 to 3 keep dividerSize.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Draws a full-width strip just below each visible child, from its bottom plus its bottom
     * margin down dividerSize pixels, inside the parent's left and right padding.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null){
                c.drawRect(left,top,right,bottom,paint);
            }
        }
    }

    /**
     * Draws a full-height strip just right of each visible child, from its right edge plus its
     * right margin across dividerSize pixels, inside the parent's top and bottom padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null){
                c.drawRect(left, top, right, bottom,paint);
            }
        }
    }


}
