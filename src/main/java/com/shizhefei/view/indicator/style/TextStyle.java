/*
 * Blends an indicator item's text color and size between normal and selected values by a
 * transition fraction. Setters fill the shared color and size fields and return this for chaining,
 * and applyTransition reads them on every call. Size changes only when both sizes are positive,
 * and color only after a color setter has run.
 */
package com.shizhefei.view.indicator.style;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.color.ColorTransition;
import com.shizhefei.view.indicator.Indicator;

public class TextStyle implements Indicator.Style {

	private ColorTransition colorTransition;
	/**
	 * The -1 defaults fail the positive-size check in applyTransition, so text size is left
	 * untouched until sizes are set.
	 */
	private float selectedSize = -1;
	private float normalSize = -1;
	private float sizeDelta = -1;
	private boolean sizeInPixels = false;

	public TextStyle(float selectedSize, float normalSize, int selectedColor, int normalColor) {
		setColors(selectedColor, normalColor);
		setSizes(selectedSize, normalSize);
	}

	public TextStyle() {

	}

	public final TextStyle setSizes(float selectedSize, float normalSize) {
		sizeInPixels = false;
		this.selectedSize = selectedSize;
		this.normalSize = normalSize;
		this.sizeDelta = selectedSize - normalSize;
		return this;
	}

	public final TextStyle setColorAndSizeRes(Context context, int selectedColor, int normalColor, int selectedSize, int normalSize) {
		setColorRes(context, selectedColor, normalColor);
		setSizeRes(context, selectedSize, normalSize);
		return this;
	}

	public final TextStyle setColorRes(Context context, int selectedColor, int normalColor) {
		Resources resources = context.getResources();
		int selectedResColor = resources.getColor(selectedColor);
		int normalResColor = resources.getColor(normalColor);
		setColors(selectedResColor, normalResColor);
		return this;
	}

	public final TextStyle setSizeRes(Context context, int selectedSizeRes, int normalSizeRes) {
		Resources resources = context.getResources();
		int selectedSize = resources.getDimensionPixelSize(selectedSizeRes);
		int normalSize = resources.getDimensionPixelSize(normalSizeRes);
		setSizes(selectedSize, normalSize);
		// This must follow setSizes, which resets the flag to false; true makes applyTransition
		// use raw pixels instead of setTextSize's default scaled-pixel unit.
		sizeInPixels = true;
		return this;
	}

	public final TextStyle setColors(int selectedColor, int normalColor) {
		colorTransition = new ColorTransition(normalColor, selectedColor, 100);
		return this;
	}

	public TextView findTextView(View itemView, int position) {
		return (TextView) itemView;
	}

	@Override
	public void applyTransition(View itemView, int position, float transition) {
		TextView textView = findTextView(itemView, position);
		if (colorTransition != null) {
			// The fraction becomes a step out of the 100 given in setColors, so 0.37 gives step
			// 37; the cast truncates, so 0.999 gives 99.
			int color = colorTransition.getColor((int) (transition * 100));
			textView.setTextColor(color);
		}
		if (normalSize > 0 && selectedSize > 0) {
			if (sizeInPixels) {
				// Linear blend: normal 14, selected 18 and transition 0.5 give 14 + 4 * 0.5 = 16.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize + sizeDelta * transition);
			} else {
				textView.setTextSize(normalSize + sizeDelta * transition);
			}
		}
	}
}
