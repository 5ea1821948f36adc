// Stand-in for Tencent LiteAV's TXCloudVideoView: the view a player or pusher renders into (renders nothing).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean logShown;
    private final int[] logMargin = new int[4];

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Wraps a surface the caller made. */
    public TXCloudVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
        addView(surfaceView);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /**
     * Only records the flag; the SDK's view draws its status log over the video.
     */
    public void showLog(boolean show) {
        logShown = show;
    }

    public void setLogMargin(int left, int right, int top, int bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }
}
