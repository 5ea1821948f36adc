/*
 * Draws a diagonal line from a center point whose length shrinks from maxLength to 0 while its
 * opacity rises to 255 and falls back to 0, both over 650 ms after startDelay. The first draw call
 * starts the animation set, listeners update length and alpha, and later draws read them. Once the
 * set ends, it never restarts.
 */
package com.ralvadex.funcanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class LineFlashEffect {

  public Point center;
  private int length;
  public int maxLength;
  private int alpha;
  private boolean finished;
  private ValueAnimator lengthAnimator;
  private ValueAnimator alphaAnimator;
  private int startDelay;

  LineFlashEffect(Point center, int maxLength, int width,  int startDelay, int duration) {
    this.center = center;
    this.maxLength = maxLength;
    this.startDelay = startDelay;
  }

  public void draw(Canvas canvas, Paint paint) {

    paint.setAlpha(alpha);
    // The angle is 45 degrees, so its tangent is about 1 and the end point lies length pixels left
    // of and below the center; length 100 gives (x - 100, y + 100).
    double angle = 1 * (Math.PI / 4d);
    canvas.drawLine(center.x, center.y, (float) (center.x - Math.tan(angle) * length), (float) (center.y + Math.tan(angle) * length), paint);
    startAnimation();
  }

  private void startAnimation() {
    // Skips restarting while running or after finishing.
    if (finished || lengthAnimator != null || alphaAnimator != null) return;

    lengthAnimator = ValueAnimator.ofInt(maxLength, 0);
    lengthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        length = (int) animation.getAnimatedValue();
      }
    });
    alphaAnimator = ValueAnimator.ofInt(0, 255, 0);
    alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        alpha = (int) animation.getAnimatedValue();
      }
    });

    lengthAnimator.setStartDelay(startDelay);
    alphaAnimator.setStartDelay(startDelay);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(lengthAnimator, alphaAnimator);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        lengthAnimator = null;
        alphaAnimator = null;
        finished = true;
      }
    });
    // Applies to both children, replacing their default durations.
    animatorSet.setDuration(650);
    animatorSet.start();
  }

}
