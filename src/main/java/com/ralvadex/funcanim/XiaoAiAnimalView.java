/*
 * Shows a fixed drawable as its background and, while attached to a window, loops two damped
 * animations on it. The cycle is a wobble for 1800 ms, a 200 ms pause, a pulse for 2000 ms, a 1200
 * ms pause, then the wobble again. Each animation's end listener schedules the other one, and a
 * generation counter lets only the newest loop keep scheduling.
 */
package com.ralvadex.funcanim;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class XiaoAiAnimalView extends View {

    /**
     * A generation counter: each startSwing call increments it, and the callbacks compare it with
     * their captured copy. Runnables left queued by an earlier attach therefore do nothing, and a
     * re-attach never runs two chains.
     */
    private int mLoopId;

    public XiaoAiAnimalView(Context context) {
        this(context, null);
    }

    public XiaoAiAnimalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XiaoAiAnimalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground();
    }

    private void applyBackground() {
        setBackgroundResource(R.drawable.anim_xiaoai);
    }

    private void startSwing() {
        final int loopId = ++mLoopId;
        /*
        * 摇摆且缩放动画
        * */
        final Animation rotation = new RotateAnimation(0, 12, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);

        rotation.setInterpolator(new CycleInterpolator(3) {
            @Override
            public float getInterpolation(float input) {
                // Three full sine cycles whose amplitude shrinks linearly to 0, applied to the 12
                // degree range about the centre. At input 1/12 the value is 11/12, about 11
                // degrees, and negative values swing the other way. Ending at 0 leaves the view
                // upright.
                return (float) (Math.sin(2 * 3 * Math.PI * input) * (1f - input));
            }
        });
        rotation.setDuration(1800);

        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new CycleInterpolator(5) {
            @Override
            public float getInterpolation(float input) {
                // The same three cycles with a quadratic decay, so scale is 1 plus 0.15 times this
                // value. Input 1/12 gives about 1.126, and input 0.25 gives 1 minus 0.15 times
                // 0.5625, about 0.916.
                return (float) (Math.sin(2 * 3 * Math.PI * input)*Math.pow(1f - input, 2));
            }
        });
        scaleAnimation.setDuration(2000);

        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                XiaoAiAnimalView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs the pulse only if no newer startSwing has begun since this loop
                        // started.
                        if (loopId == mLoopId) {
                            XiaoAiAnimalView.this.startAnimation(scaleAnimation);
                        }
                    }
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                XiaoAiAnimalView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loopId == mLoopId) {
                            XiaoAiAnimalView.this.startAnimation(rotation);
                        }
                    }
                }, 1200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(rotation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSwing();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running animation. The counter is not changed here, so it is the next attach's
        // startSwing call that retires any queued step.
        clearAnimation();
    }
}
