/*
 * The expansion fraction from 0 to 1 is multiplied into the measured height in onMeasure, so the
 * frame clips its content without resizing the children. setExpanded chooses between an animated
 * run through animateTo, used only once the view is laid out, and an immediate jump. Both paths
 * end in the private setExpansion, which stores the fraction, settles the state, hides the view at
 * 0, tells the listener and requests layout. Only one animator runs at a time, because each new
 * run or jump cancels the previous one first.
 */
package com.ralvadex.personalcenter.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A frame that folds its content vertically: expand and collapse animate the shown height between
 * 0 and the content's height. The listener hears the fraction and the state: 0 collapsed, 1
 * collapsing, 2 expanding, 3 expanded. It starts expanded.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Milliseconds per run. animateTo reads it when it builds an animator, so a change takes
     * effect from the next run.
     */
    private int duration = 300;
    private float expansion = 1f;
    private int state = EXPANDED;
    private Interpolator interpolator;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public float getExpansion() {
        return expansion;
    }

    /**
     * An animation in flight counts as its target, so toggle during an expand starts a collapse.
     */
    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // Asking for the direction already in effect does nothing, so a second expand during an
        // expanding run doesn't restart it.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        // Before the first layout there is no height to animate, so the fraction is set at once.
        if (animate && isLaidOut()) {
            animateTo(target);
        } else {
            // Cancels a running animator so its later frames can't overwrite the jump.
            if (animator != null) {
                animator.cancel();
            }
            setExpansion(target);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current fraction, so reversing midway runs 0.4 to 1 rather than 0 to 1,
        // still over the full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(duration);
        // The frame's state comes from the direction of travel. The private setExpansion still
        // overrides it with COLLAPSED or EXPANDED at 0 and 1.
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), target == 0f ? COLLAPSING : EXPANDING));
        animator.addListener(new AnimatorListenerAdapter() {
            // A per-run flag: a cancelled run must not snap to its own target, because the run or
            // jump that replaced it now owns the fraction.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Sets the exact target so the state ends as COLLAPSED or EXPANDED.
                    setExpansion(target);
                }
            }
        });
        animator.start();
    }

    /** Shows a fraction of the content (0 to 1) and settles the state at the ends. */
    public void setExpansion(float fraction) {
        // Between the ends, the direction is judged against the previous fraction: 0.3 after 0.5
        // gives COLLAPSING.
        setExpansion(fraction, fraction == 0f ? COLLAPSED : fraction == 1f ? EXPANDED
                : (fraction < expansion ? COLLAPSING : EXPANDING));
    }

    private void setExpansion(float fraction, int newState) {
        expansion = fraction;
        state = fraction == 0f ? COLLAPSED : fraction == 1f ? EXPANDED : newState;
        // GONE only at exactly 0, so a collapsed frame takes no space; any fraction above 0 shows
        // it again.
        setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
        if (listener != null) {
            listener.onExpansionUpdate(fraction, state);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The children are measured at full size first, then the height is scaled: 200 px of
        // content at 0.25 gives 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
