/*
 * Draws a circle at a fixed center and radius whose opacity rises from 0 to 255 and falls back to
 * 0 over 750 ms. The first draw call starts the animator after startDelay, and its listener stores
 * alpha for later draws to use.
 */
package com.ralvadex.funcanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class CircleFlashEffect {

  private Point center;
  private int radius;
  private int alpha;
  private boolean finished;
  private ValueAnimator alphaAnimator;
  private int startDelay;

  CircleFlashEffect(Point center, int radius,  int startDelay) {
    this.center = center;
    this.radius = radius;
    this.startDelay = startDelay;
  }

  public void draw(Canvas canvas, Paint paint) {
    paint.setAlpha(alpha);
    canvas.drawCircle(center.x, center.y, radius, paint);
    startAnimation();
  }

  private void startAnimation() {
    // A draw while the animator runs, or any draw after it ends, starts nothing new.
    if (finished) return;
    if (alphaAnimator != null) return;

    alphaAnimator = ValueAnimator.ofInt(0, 255, 0).setDuration(750);
    alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        alpha = (int) animation.getAnimatedValue();
      }
    });
    alphaAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Leaves alpha at 0, so later draws paint the circle invisibly.
        alpha = 0;
        alphaAnimator = null;
        finished = true;
      }
    });

    alphaAnimator.setStartDelay(startDelay);

    alphaAnimator.start();

  }

}
