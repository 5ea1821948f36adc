// Stand-in for PictureSelector 2.x PhotoView: an ImageView that reports taps, long presses and flings (zooming is not rebuilt).
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private float maximumScale = 3f;
    private OnViewTapListener viewTapListener;
    private OnSingleFlingListener singleFlingListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With a view-tap listener set, the click listener is skipped. PhotoView calls
                // both on a confirmed single tap.
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return singleFlingListener != null && singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * The value is only stored. This view never zooms, whereas PhotoView uses it to cap pinch and
     * double-tap zoom.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }
}
