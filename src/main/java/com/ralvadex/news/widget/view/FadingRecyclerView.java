/*
 * Draws the list into an offscreen layer and then masks the top 13 dp with a vertical gradient so
 * items fade out as they near the top edge. Each touch event also looks up to ten ancestors for an
 * enclosing RecyclerView and asks it not to intercept, so the gesture stays with this list.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class FadingRecyclerView extends RecyclerView {
    private static final String LOG_TAG = "FadingRecyclerView";
    private Paint fadePaint;
    /**
     * Layer size cached in onSizeChanged for draw.
     */
    private int viewHeight;
    private int viewWidth;
    public static final int FADE_LENGTH_DP = 13;

    public FadingRecyclerView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context, attrs);
    }


    private void initPaint(Context context, AttributeSet attrs) {
        fadePaint = new Paint();
        fadePaint.setAntiAlias(true);
        // DST_IN keeps the drawn list pixels scaled by the gradient's alpha: fully transparent at
        // y = 0, fully opaque at 13 dp and below.
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadePaint.setShader(new LinearGradient(0f, 0f, 0f, ResourceUtils.dp2px(13.0F), 0x00000000, 0xff000000, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
    }

    @Override
    public void draw(Canvas canvas) {
        // The offscreen layer is needed so DST_IN masks only this view's own pixels, not what lies
        // beneath it.
        canvas.saveLayer(0f, 0f, viewWidth, viewHeight, null, Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Painted after the children so the mask applies to everything already drawn in the layer.
        canvas.drawRect(0f, 0f, viewWidth, ResourceUtils.dp2px(13.0F), fadePaint);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = null;
        // Climbs at most ten levels and stops at the first RecyclerView ancestor.
        for (int i = 0; i < 10; i++) {
            if (parent == null) {
                parent = getParent();
            } else {
                parent = parent.getParent();
            }
            if (parent instanceof RecyclerView) {
                break;
            }
        }
        if (parent instanceof RecyclerView) {
            // Asks the outer list to leave this gesture alone, so it does not take over scrolling
            // meant for this list.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
