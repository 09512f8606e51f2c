package com.rendanix.android.animalpuzzlefree.animations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, each drawn with the dot drawable. The active dot is drawn in the
 * drawable's selected state.
 */
public class PageIndicator extends LinearLayout {

	private Drawable mDotDrawable;
	private int mDotSpacing;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotDrawable(Drawable dotDrawable) {
		mDotDrawable = dotDrawable;
	}

	/**
	 * The space between two dots, in pixels. Takes effect at the next setDotCount.
	 */
	public void setDotSpacing(int dotSpacing) {
		mDotSpacing = dotSpacing;
	}

	public void setDotCount(int dotCount) {
		removeAllViews();
		for (int i = 0; i < dotCount; i++) {
			ImageView dot = new ImageView(getContext());
			// Each dot gets its own copy, so that its state does not change the others.
			dot.setImageDrawable(mDotDrawable.getConstantState().newDrawable().mutate());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = i == 0 ? 0 : mDotSpacing;
			addView(dot, params);
		}
	}

	public void setActiveDot(int activeDot) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == activeDot);
		}
	}
}
