/*
 * A LinearLayout that, while control is on, refuses move events in which the finger is below the
 * point where it went down, so they are left to the parent; every other event gets normal
 * LinearLayout handling.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BehaviorContorlLinearLayout extends LinearLayout {
	private boolean control;
	private float lastTouchY;

	public boolean getControl() {
		return control;
	}

	public void setControl(boolean control) {
		this.control = control;
	}

	public BehaviorContorlLinearLayout(Context context) {
		super(context);
	}

	public BehaviorContorlLinearLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public BehaviorContorlLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// 开启控制时，手指向下滑动不消费事件
				if(event.getY() > lastTouchY && control){
					return false;
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// Only the down position is stored, so each move is compared with the start of the
				// touch, not with the previous move: down at y=100 and a move to y=140 return
				// false when control is true.
				lastTouchY = event.getY();
				break;
		}
		return super.onTouchEvent(event);
	}
}
