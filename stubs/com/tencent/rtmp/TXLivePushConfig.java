// Stand-in for Tencent LiteAV's TXLivePushConfig: camera, encoder and watermark settings of a pusher.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    boolean frontCamera = true;
    private int hardwareAcceleration;
    private int homeOrientation;
    private int pauseFlag;
    private Bitmap watermark;
    private float watermarkX;
    private float watermarkY;
    private float watermarkWidth;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    /** x, y and width are fractions of the video frame. */
    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }
}
