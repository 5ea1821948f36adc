/*
 * A RecyclerView that asks its parent not to intercept touches while the finger moves more
 * sideways than vertically, so horizontal swipes stay with this list inside a parent that also
 * reacts to drags.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView {

	public HorizontalRecyclerView(Context context) {
		super(context);
	}

	public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private float lastY;
	private float lastX;

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		float currentX = e.getX();
		float currentY = e.getY();
		boolean isVpDragger = false;
		switch (e.getAction()) {
			case MotionEvent.ACTION_MOVE:

				//获取当前手指位置与上一次手指位置的差值；
				float dY = currentY - lastY;
				float dX = currentX - lastX;

				//横向变化的绝对值 大于 纵向变化的绝对值时，禁止父控件拦截事件。
				isVpDragger = Math.abs(dX) > Math.abs(dY);

				getParent().requestDisallowInterceptTouchEvent(isVpDragger);

				break;

			case MotionEvent.ACTION_UP:
				// isVpDragger is still false here, so lifting the finger always lets the parent
				// intercept again.
				getParent().requestDisallowInterceptTouchEvent(isVpDragger);
				break;

		}

		// Stored on every action, down included, so each move is measured against the previous
		// event.
		lastY = currentY;
		lastX = currentX;
		return super.dispatchTouchEvent(e);
	}


}
