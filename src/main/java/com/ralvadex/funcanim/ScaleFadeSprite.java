/*
 * Draws one bitmap whose scale and alpha come from two animators that its first draw call starts,
 * after the sprite's own delay, and that run together for 900 ms. The owning view calls draw on
 * each frame. Each call paints the current scale and alpha, and the update listeners write new
 * values into the fields that the next call reads. When the set ends, the sprite keeps its last
 * values and does not start again.
 */
package com.ralvadex.funcanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 缩放渐变出现的烟花
 */
public class ScaleFadeSprite {
    private ValueAnimator scaleAnimator;
    private ValueAnimator alphaAnimator;
    private Matrix matrix;
    private float scale;
    private int alpha;
    /**
     * Set when the animator set ends. Without it, the null checks in startAnimators would let the
     * next draw start the whole animation again.
     */
    private boolean finished;
    private Bitmap bitmap;
    private int x, y;
    private int delay;
    private float maxScale;

    ScaleFadeSprite(Bitmap bitmap, float maxScale, int x, int y, int delay) {
        this.bitmap = bitmap;
        matrix = new Matrix();
        this.x = x;
        this.y = y;
        this.maxScale = maxScale;
        // Caps the peak at 1 and lets lower values through, so a random 0.2 to 1.2 becomes 0.2 to
        // 1.
        this.maxScale = this.maxScale > 1 ? 1f : this.maxScale;
        this.delay = delay;
    }

    public void draw(Canvas canvas, Paint paint) {
        // The paint can be shared with other sprites, so alpha is set on every draw. Until the
        // first update, alpha and scale are 0 and the bitmap cannot be seen.
        paint.setAlpha(alpha);
        // Scales about the bitmap centre, then shifts so that x and y place the unscaled top-left
        // corner. For example, a 100 by 100 bitmap at scale 0.5 covers 50 by 50, centred on (x+50,
        // y+50).
        matrix.setScale(scale, scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
        startAnimators();
    }

    private void startAnimators() {
        if (finished || scaleAnimator != null || alphaAnimator != null) {
            return;
        }
        // The keyframes are spread evenly over 900 ms. Scale peaks at maxScale at 450 ms and ends
        // at 60 percent of it, while alpha rises to 255 and falls back to 0.
        scaleAnimator = ValueAnimator.ofFloat(0, maxScale, 0.6f * maxScale);
        alphaAnimator = ValueAnimator.ofInt(0, 255, 0);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (Integer) animation.getAnimatedValue();
            }
        });
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
            }
        });
        scaleAnimator.setStartDelay(delay);
        alphaAnimator.setStartDelay(delay);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, scaleAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finished = true;
                scaleAnimator = null;
                alphaAnimator = null;
            }
        });
        set.setDuration(900L);
        set.start();
    }
}
