/*
 * Adds a heart view to the parent and moves it along a curve from createPath, with a random
 * rotation. It grows in quickly, fades out over the whole run and is then removed. The counter
 * holds the number of hearts in flight: it goes up when an animation starts and down when one
 * ends. createPath reads the counter, so each heart already rising makes the next curve 15 px
 * higher.
 */
package com.ralvadex.news.widget;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

/** Floats a heart along the animator's curve, growing in and fading out, then removes it. */
public class HeartPathAnimator extends AbstractPathAnimator {

    /**
     * Hearts currently animating. It is shared by every start call on this animator.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HeartPathAnimator(Config config) {
        super(config);
    }

    @Override
    public void start(final View child, final ViewGroup parent) {
        // A heart size of 0 or less in the config falls back to WRAP_CONTENT for that dimension.
        parent.addView(child, new ViewGroup.LayoutParams(config.heartWidth > 0 ? config.heartWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                config.heartHeight > 0 ? config.heartHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Factor 2 lifts every curve by twice the config's animLength on top of the random and
        // per-heart extra height.
        FloatAnimation animation = new FloatAnimation(createPath(counter, parent, 2), randomRotation(), parent, child);
        animation.setDuration(config.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to the main looper, so it runs after this end callback has
                // returned, not inside it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(child);
                    }
                });
                counter.decrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                counter.incrementAndGet();
            }
        });
        child.startAnimation(animation);
    }

    /**
     * Maps a linearly from the range b..c onto d..e. For a = 0.0333, b = 0, c = 0.0667, d = 0.2
     * and e = 1.1, the result is 0.5 × 0.9 + 0.2 = 0.65.
     */
    private static float scale(double a, double b, double c, double d, double e) {
        return (float) ((a - b) / (c - b) * (e - d) + d);
    }

    static class FloatAnimation extends Animation {
        private final PathMeasure pathMeasure;
        private final View view;
        private final float distance;
        private final float rotation;

        FloatAnimation(Path path, float rotation, View parent, View child) {
            pathMeasure = new PathMeasure(path, false);
            distance = pathMeasure.getLength();
            view = child;
            this.rotation = rotation;
            // The parent is switched to a hardware layer each time a heart is created.
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void applyTransformation(float factor, Transformation transformation) {
            Matrix matrix = transformation.getMatrix();
            // Only the position flag is passed, so the heart moves to the point distance × factor
            // along the path but is not turned to follow the curve's tangent.
            pathMeasure.getMatrix(distance * factor, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            // The rotation grows linearly from 0 to the random angle, which lies between -14.3 and
            // 14.3 degrees.
            view.setRotation(rotation * factor);
            float scale = 1f;
            // Progress is read on a 3000 scale. Below 1/15 the heart grows from 0.2 to 1.1. Up to
            // 1/10 it settles from 1.1 to 1.0. After that it stays at 1.
            if (3000.0f * factor < 200.0f) {
                scale = scale(factor, 0.0d, 0.06666667014360428d, 0.20000000298023224d, 1.100000023841858d);
            } else if (3000.0f * factor < 300.0f) {
                scale = scale(factor, 0.06666667014360428d, 0.10000000149011612d, 1.100000023841858d, 1.0d);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The alpha falls linearly from 1 to 0 across the whole run.
            transformation.setAlpha(1.0f - factor);
        }
    }
}
