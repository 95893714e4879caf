package net.zenvevik.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.zenvevik.ui.helpers.ProgressLayoutHelper;

/**
 * FrameLayout that shows the spinner and message of a ProgressLayoutHelper while none of its
 * children is visible; the text comes from android:text and android:textAppearance.
 */
public class ProgressFrameLayout extends FrameLayout {
	private ProgressLayoutHelper progressHelper;

	public ProgressFrameLayout(Context context) {
		this(context, null);
	}

	public ProgressFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Created after super, so the helper gets a fully built view.
		progressHelper = new ProgressLayoutHelper(this, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The helper sizes its views from this layout's measured size, so it goes second.
		progressHelper.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs after super, so the children are placed before the helper lays out.
		progressHelper.layout(changed, left, top, right, bottom);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children draw first; the helper draws on top.
		super.dispatchDraw(canvas);
		// The helper keeps invalidating while it is drawn, so it is drawn only while there is no
		// content to show.
		if (!hasVisibleChild()) progressHelper.draw(canvas);
	}

	private boolean hasVisibleChild() {
		// GONE and INVISIBLE children both count as hidden, and a layout with no children shows
		// the progress.
		for (int i = 0; i < getChildCount(); ++i) {
			if (getChildAt(i).getVisibility() == View.VISIBLE) {
				return true;
			}
		}
		return false;
	}
}
