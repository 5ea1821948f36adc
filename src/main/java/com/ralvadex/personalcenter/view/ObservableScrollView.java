/*
 * Passes every scroll-offset change on to at most one listener, after the base ScrollView has
 * handled it. The listener is set with setScrollViewListener, and passing null stops the
 * callbacks.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private ScrollViewListener listener = null;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.listener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The super call comes first, so the view's own scroll handling is done before the
		// listener gets the new and old offsets.
		super.onScrollChanged(x, y, oldX, oldY);
		if (listener != null) {
			listener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	public interface ScrollViewListener {
		void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY);
	}
}
