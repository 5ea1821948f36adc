/*
 * Flies a temporary red dot ImageView along a parabola from a start spot to a target view inside a
 * RelativeLayout or ConstraintLayout, and rotates an arrow view to expand or collapse. Each fly
 * method adds the dot at the start position using margins and drives its translation from a
 * ValueAnimator whose evaluator computes x and y from elapsed time. The dot is removed when the
 * animation ends. The two point-based methods keep their animator in flyAnimator, so
 * cancelFlyAnimation can stop it, and they fire the callback set by setAnimEndCallback. The
 * rotation animations live in static fields shared by every instance.
 */
package com.ralvadex.carmodel.utils;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 添加参数红点飞入动画
 */

public class RedPointFlyAnimator {

    /**
     * Holds only the most recent point-based animator; each new point-based fly call replaces it.
     */
    private ValueAnimator        flyAnimator;//添加红点动画
    private AnimEndCallback      animEndCallback;
    /**
     * Static, so cancelRotation cancels the latest rotations started from any instance.
     */
    private static RotateAnimation collapseAnim;//折叠动画
    private static RotateAnimation expandAnim;//展开动画

    public static void expand(View arrowImg) {//展开
        // Rotates from 0° to 180° around the view's center in 200 ms; fill-after keeps the arrow
        // flipped once it ends.
        expandAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnim.setDuration(200);
        expandAnim.setFillAfter(true);
        arrowImg.startAnimation(expandAnim);
    }

    public static void collapse(View arrowImg) {//折叠
        // Reverse of expand, turning from 180° back to 0°.
        collapseAnim = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnim.setDuration(200);
        collapseAnim.setFillAfter(true);
        arrowImg.startAnimation(collapseAnim);
    }

    public static void cancelRotation() {
        if (collapseAnim != null) {
            collapseAnim.cancel();
        }
        if (expandAnim != null) {
            expandAnim.cancel();
        }
    }

    /**
     * Called after the dot is removed, and only by the point-based methods.
     */
    public interface AnimEndCallback {
        void onFlyEnd();
    }

    public RedPointFlyAnimator setAnimEndCallback(AnimEndCallback callback) {
        this.animEndCallback = callback;
        // Returns this so the setter can be chained before a fly call.
        return this;
    }

    public void flyDotBetweenViews(final View startView, final View endView
            , final Context context, final RelativeLayout animContainer, final int durationSecond) {

        final ImageView dot = new ImageView(context);
        // The dot takes the start view's width and height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(startView.getWidth(), startView.getHeight());

        Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_red_point);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        dot.setImageDrawable(drawable);

        int[] location1 = new int[2];
        // Window coordinates of the container, start and end are compared, so all three must
        // already be laid out.
        animContainer.getLocationInWindow(location1);
        int[] startPos = new int[2];
        startView.getLocationInWindow(startPos);
        final int[] endPos = new int[2];
        endView.getLocationInWindow(endPos);

        // The container's window origin and padding are subtracted so the dot's top-left sits on
        // the start view's top-left. For example, a start x of 300 with the container at x 20 and
        // padding 10 gives a margin of 270.
        lp.leftMargin = startPos[0] - location1[0] - animContainer.getPaddingLeft();
        lp.topMargin = startPos[1] - location1[1] - animContainer.getPaddingTop();

        animContainer.addView(dot, lp);

        // Horizontal speed in px per second that carries the dot's center onto the end view's
        // center. The numerator is divided as an int, so durationSecond must be at least 1, and
        // any remainder is dropped: 411 px over 2 s gives 205, i.e. 410 px of travel.
        final float dx = (endPos[0] - startPos[0] + endView.getWidth() / 2 - startView.getWidth() / 2) / durationSecond;
        // Vertical offset between the two views' top edges.
        int dy = endPos[1] - startPos[1];

        final float v;
        // Both branches equal 2(dy + |dx|·T)/T². With y(t) = v·t²/2 − |dx|·t, the dot first moves
        // up and lands exactly dy lower at t = T. For example, dx 205, T 2 and dy 300 give v = 355
        // and y(2) = 710 − 410 = 300.
        if (dx > 0) {
            v = (dy + dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        } else {
            v = (dy - dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        }

        ValueAnimator animator = new ValueAnimator();
        // Converts seconds to milliseconds.
        animator.setDuration(durationSecond * 1000);
        // One placeholder value only; the evaluator ignores the start and end values and builds
        // the point from the fraction alone.
        animator.setObjectValues(new PointF(0, 0));
        animator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                // fraction × durationSecond serves as the elapsed time t, using the fraction after
                // the animator's interpolation.
                point.x = dx * fraction * durationSecond;
                if (dx > 0) {
                    // The sign choice gives −|dx|·t in both branches, an initial upward push equal
                    // to the horizontal speed. With the example numbers the dot rises about 59 px
                    // before falling.
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 - dx * fraction * durationSecond;
                } else {
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 + dx * fraction * durationSecond;
                }
                return point;
            }
        });

        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final PointF point = (PointF) animation.getAnimatedValue();
                // Translation is relative to the margin position, so (0, 0) is the start spot.
                dot.setTranslationX(point.x);
                dot.setTranslationY(point.y);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The dot is removed on end, which also follows a cancel. This animator is local, so
            // cancelFlyAnimation cannot reach it, and no callback fires here.
            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束就移除这个红点
                animContainer.removeView(dot);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void flyDotFromPoint(int[] startPos, final View endView, final Context context
            , final RelativeLayout animContainer, final int durationSecond) {

        // An 8 dp square: the dot is this wide and tall, unlike in the view-to-view variant.
        int radius = DisplayUtils.dipToPx(context, 8f);

        final ImageView dot = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(radius, radius);

        dot.setImageDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_red_point));

        int[] location1 = new int[2];
        animContainer.getLocationInWindow(location1);
        int[] endPos = new int[2];
        endView.getLocationInWindow(endPos);

        // startPos is a window coordinate pair, turned into a margin inside the container as
        // above.
        lp.leftMargin = startPos[0] - location1[0] - animContainer.getPaddingLeft();
        lp.topMargin = startPos[1] - location1[1] - animContainer.getPaddingTop();

        animContainer.addView(dot, lp);

        // Same speed rule as above, but it centers the 8 dp dot horizontally on the end view.
        final float dx = (endPos[0] - startPos[0] + endView.getWidth() / 2 - radius / 2) / durationSecond;
        int dy = endPos[1] - startPos[1];

        final float v;
        if (dx > 0) {
            v = (dy + dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        } else {
            v = (dy - dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        }

        // Stored so cancelFlyAnimation can reach it.
        flyAnimator = new ValueAnimator();
        flyAnimator.setDuration(durationSecond * 1000);
        flyAnimator.setObjectValues(new PointF(0, 0));
        flyAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                return computePoint(fraction, startValue, endValue);
            }

            public PointF computePoint(float fraction, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                point.x = dx * fraction * durationSecond;
                if (dx > 0) {
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 - dx * fraction * durationSecond;
                } else {
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 + dx * fraction * durationSecond;
                }
                return point;
            }
        });

        flyAnimator.start();
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final PointF point = (PointF) animation.getAnimatedValue();
                dot.setTranslationX(point.x);
                dot.setTranslationY(point.y);
            }
        });
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Runs after a normal finish and after cancelFlyAnimation, since a cancelled Animator
            // also reports its end; the dot is removed before the callback runs.
            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束就移除这个红点
                animContainer.removeView(dot);
                if (animEndCallback != null) {
                    animEndCallback.onFlyEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void flyDotFromPointConstrained(int[] startPos, final View endView, final Context context
            , final ConstraintLayout animContainer, final int durationSecond) {

        // Same flow as flyDotFromPoint, except for the container type.
        int radius = DisplayUtils.dipToPx(context, 8f);

        final ImageView dot = new ImageView(context);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(radius, radius);

        dot.setImageDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_red_point));

        int[] location1 = new int[2];
        animContainer.getLocationInWindow(location1);
        int[] endPos = new int[2];
        endView.getLocationInWindow(endPos);

        // Without constraints to the parent's start and top, the margins would have no edge to
        // apply against.
        lp.startToStart = ConstraintSet.PARENT_ID;
        lp.topToTop  = ConstraintSet.PARENT_ID;

        lp.leftMargin = startPos[0] - location1[0] - animContainer.getPaddingLeft();
        lp.topMargin = startPos[1] - location1[1] - animContainer.getPaddingTop();

        animContainer.addView(dot, lp);

        final float dx = (endPos[0] - startPos[0] + endView.getWidth() / 2 - radius / 2) / durationSecond;
        int dy = endPos[1] - startPos[1];

        final float v;
        if (dx > 0) {
            v = (dy + dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        } else {
            v = (dy - dx * durationSecond) / durationSecond / durationSecond * 2;//计算v0的值
        }

        flyAnimator = new ValueAnimator();
        flyAnimator.setDuration(durationSecond * 1000);
        flyAnimator.setObjectValues(new PointF(0, 0));
        flyAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                return computePoint(fraction, startValue, endValue);
            }

            public PointF computePoint(float fraction, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                point.x = dx * fraction * durationSecond;
                if (dx > 0) {
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 - dx * fraction * durationSecond;
                } else {
                    point.y = v * fraction * durationSecond * fraction * durationSecond / 2 + dx * fraction * durationSecond;
                }
                return point;
            }
        });

        flyAnimator.start();
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final PointF point = (PointF) animation.getAnimatedValue();
                dot.setTranslationX(point.x);
                dot.setTranslationY(point.y);
            }
        });
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束就移除这个红点
                animContainer.removeView(dot);
                if (animEndCallback != null) {
                    animEndCallback.onFlyEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Cancels only the latest point-based flight; the dot removal and end callback then follow
     * through onAnimationEnd.
     */
    public void cancelFlyAnimation() {
        if (null != flyAnimator) {
            flyAnimator.cancel();
        }
    }

}
