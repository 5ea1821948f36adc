/*
 * Draws one bitmap, scaled about its own center and shifted by a fixed offset, whose scale and
 * opacity pulse once. The first draw call starts an animation set in which scale runs 0 to
 * peakScale to 0 and alpha runs 0 to 255 to 0. Update listeners write the fields that each later
 * draw reads, so the caller must keep redrawing for the pulse to show.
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

public class BitmapPulseEffect {

  private Bitmap bitmap;
  private float peakScale;
  private float scale;
  private int offsetX;
  private int offsetY;
  private int alpha;
  private Matrix matrix;
  private boolean finished;
  private ValueAnimator scaleAnimator;
  private ValueAnimator alphaAnimator;
  private int startDelay;

  BitmapPulseEffect(Bitmap bitmap, float peakScale, int offsetX, int offsetY, int startDelay) {
    this.bitmap = bitmap;
    this.matrix = new Matrix();
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.peakScale = peakScale;
    // Caps the peak at 1 so the bitmap never exceeds its own size: 1.5 becomes 1, while 0.6 stays
    // 0.6.
    this.peakScale = this.peakScale > 1 ? 1 : this.peakScale;
    this.startDelay = startDelay;
  }

  public void draw(Canvas canvas, Paint paint) {
    paint.setAlpha(alpha);
    // The pivot is the bitmap's center in its own pixels, using integer division, so width 101
    // gives 50. The translation is applied after scaling.
    matrix.setScale(scale, scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    matrix.postTranslate(offsetX, offsetY);
    canvas.drawBitmap(bitmap, matrix, paint);
    startAnimation();
  }

  private void startAnimation() {
    // Only one run ever happens: a running set leaves the animators non-null, and an ended one
    // sets finished.
    if (finished || scaleAnimator != null || alphaAnimator != null) return;
    this.scaleAnimator = ValueAnimator.ofFloat(0, peakScale, 0);
    this.alphaAnimator = ValueAnimator.ofInt(0, 255, 0);
    alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        alpha = (int) animation.getAnimatedValue();
      }
    });
    this.scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scale = (float) animation.getAnimatedValue();
      }
    });
    this.scaleAnimator.setStartDelay(startDelay);
    this.alphaAnimator.setStartDelay(startDelay);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(alphaAnimator, scaleAnimator);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        finished = true;
        scaleAnimator = null;
        alphaAnimator = null;
      }
    });
    // Applies to both children, so each rise and fall together take 750 ms after startDelay.
    animatorSet.setDuration(750);
    animatorSet.start();
  }

}
