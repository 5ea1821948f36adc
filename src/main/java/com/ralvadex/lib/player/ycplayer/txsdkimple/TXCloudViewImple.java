/*
 * Lets a Tencent TXCloudVideoView serve as the render view that the player framework asks for
 * through IRenderView. The player side drives the drawing: attachToPlayer hands this view to a
 * TXPlayerWrapper, getView returns the view itself for the framework to place, and release tears
 * it down through onDestroy.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.dueeeke.videoplayer.render.IRenderView;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXCloudViewImple extends TXCloudVideoView implements IRenderView {

    public TXCloudViewImple(Context context) {
        super(context);
    }

    public TXCloudViewImple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudViewImple(SurfaceView surfaceView) {
        super(surfaceView);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        // Only a TXPlayerWrapper can draw into this view, so any other AbstractPlayer fails at
        // once with a RuntimeException rather than showing nothing.
        if(player instanceof TXPlayerWrapper) {
            ((TXPlayerWrapper) player).attachView(this);
        }
        else {
            throw new RuntimeException("Must use TXPlayer with TXCloudViewImple!");
        }
    }

    @Override
    public void setVideoRotation(int degree) {
    }

    @Override
    public void setScaleType(int scaleType) {
    }

    @Override
    public Bitmap doScreenShot() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        this.onDestroy();
    }
}
