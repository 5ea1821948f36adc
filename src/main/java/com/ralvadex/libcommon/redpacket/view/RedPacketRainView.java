/*
 * A ten-second linear ValueAnimator drives the rain. Each update moves every packet down by its
 * speed times the seconds since the last frame, sends packets that leave the bottom back above the
 * top, and redraws. finishRain is the one end point, reached when the fraction hits 1 or through
 * stopRainNow. It clears the packets and tells the listener once.
 */
package com.ralvadex.libcommon.redpacket.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.redpacket.RedPacketRainItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 红包雨: red packets fall for a while; tapping one that holds a bonus takes it out of the rain and
 * goes to the listener. The rain can be paused (while a packet's dialog is open), resumed and
 * stopped; isOver is true once its time is up or it was stopped.
 */
public class RedPacketRainView extends View {

    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedPacketRainItem item);

        void onRedPacketFinish();
    }

    private static final int COUNT = 12;
    private static final long DURATION = 10000L;
    private static final int BASE_SPEED = 300;

    /**
     * Starts true, so a view that has never rained ignores touches and finishRain does nothing.
     */
    public boolean isOver = true;
    private final List<RedPacketRainItem> items = new ArrayList<>();
    private OnRedPacketClickListener listener;
    private ValueAnimator animator;
    private long lastFrame;

    public RedPacketRainView(Context context) {
        super(context);
    }

    public RedPacketRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    public void startRain() {
        // Cancels any earlier rain first, so calling startRain again restarts the rain instead of
        // running two animators.
        stopAnimator();
        items.clear();
        for (int i = 0; i < COUNT; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_red_packet_item);
            RedPacketRainItem item = new RedPacketRainItem(getContext(), bitmap, BASE_SPEED, 1.0f, 0.6f, getWidth());
            // Stacks the packets one height apart above the top edge. With a 100 px packet, i = 0
            // starts at −100 and i = 11 at −1200, so they come in one after another.
            item.y = -item.height * (1 + i);
            items.add(item);
        }
        isOver = false;
        lastFrame = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = animation.getCurrentPlayTime();
                // Seconds since the last update: a play time of 1016 ms after 1000 ms gives 0.016
                // s, which at 300 per second moves a packet 4.8 px.
                fall((now - lastFrame) / 1000f);
                lastFrame = now;
                // The last update arrives with fraction 1, so the rain ends here when its time is
                // up.
                if (animation.getAnimatedFraction() >= 1f) {
                    finishRain();
                }
            }
        });
        animator.start();
    }

    public void pauseRain() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void restartRain() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void stopRainNow() {
        stopAnimator();
        // stopAnimator removes the update listener before finishRain runs, so no late frame
        // follows the end; finishRain does nothing if the rain was already over.
        finishRain();
    }

    private void finishRain() {
        if (isOver) {
            return;
        }
        isOver = true;
        stopAnimator();
        items.clear();
        invalidate();
        if (listener != null) {
            listener.onRedPacketFinish();
        }
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void fall(float seconds) {
        for (RedPacketRainItem item : items) {
            item.y += item.speed * seconds;
            if (item.y > getHeight()) {
                // A packet that passes the bottom comes back one height above the top, so all 12
                // keep falling until the end or until one is tapped.
                item.y = -item.height;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (RedPacketRainItem item : items) {
            canvas.drawBitmap(item.bitmap, item.x, item.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the rain is over, every touch returns false and goes to the views below. While it
        // runs, moves and ups are consumed without checking packets.
        if (isOver || event.getAction() != MotionEvent.ACTION_DOWN) {
            return !isOver;
        }
        Iterator<RedPacketRainItem> it = items.iterator();
        while (it.hasNext()) {
            RedPacketRainItem item = it.next();
            // Only packets with isRedPacket can be taken; the first match in list order wins and
            // the loop stops.
            if (item.isRedPacket && item.containsPoint(event.getX(), event.getY())) {
                it.remove();
                invalidate();
                if (listener != null) {
                    listener.onRedPacketClickListener(item);
                }
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator without calling finishRain, so the listener gets no
        // onRedPacketFinish and isOver keeps its value.
        stopAnimator();
    }
}
