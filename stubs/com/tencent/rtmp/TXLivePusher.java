// Stand-in for Tencent LiteAV's TXLivePusher: camera preview and stream push states (captures and sends nothing).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A camera and a push server are devices, so nothing is captured or sent. The states are kept and
 * reported with the event codes the app's listener handles: camera opened when the preview starts,
 * connected and handshake done when a push starts. Events reach the listener on the main thread.
 */
public class TXLivePusher {
    static final int EVT_CONNECT_SUCCESS = 1001;
    static final int EVT_PUSH_BEGIN = 1002;
    static final int EVT_OPEN_CAMERA_SUCCESS = 1003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean frontCamera = true;
    private boolean flashOn;
    private boolean paused;
    private boolean mute;
    private int renderRotation;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        frontCamera = config.frontCamera;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        send(EVT_OPEN_CAMERA_SUCCESS, "camera opened");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
        flashOn = false;
    }

    /** Returns 0 when the push starts, -1 for an empty URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        paused = false;
        send(EVT_CONNECT_SUCCESS, "connected");
        send(EVT_PUSH_BEGIN, "push begin");
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
        paused = false;
    }

    public void pausePusher() {
        paused = pushUrl != null;
    }

    public void resumePusher() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        flashOn = false;
    }

    /** The torch is on the back camera only, and only while previewing. */
    public boolean turnOnFlashLight(boolean on) {
        if (previewView == null || frontCamera) {
            flashOn = false;
            return !on;
        }
        flashOn = on;
        return true;
    }

    private void send(final int event, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_MSG, message);
                    listener.onPushEvent(event, param);
                }
            }
        });
    }
}
