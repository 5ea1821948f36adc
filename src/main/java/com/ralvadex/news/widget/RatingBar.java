/*
 * Draws a horizontal row of star ImageViews that shows a fractional rating and lets the user
 * change it by tapping. The constructor reads size, padding, count, step mode, drawables and
 * clickability from XML, builds the stars and paints the first value through setRating. Each
 * star's click handler turns the tapped index and the current rating into a new value and passes
 * it back to setRating. setRating and setStar both store the value, notify the listener and
 * repaint filled, empty and half stars, but only setRating can play the pop animation.
 */
package com.ralvadex.news.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.news.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {
    private boolean animate;
    /**
     * Filled-star count at the last setRating paint, which sets where the next pop starts. It is
     * -1 before any paint, so the first animated paint pops every filled star.
     */
    private int animatedCount = -1;
    private boolean clickable;
    private OnRatingChangeListener listener;
    private float rating;
    private float starImageSize;
    private float starPadding;
    private int starCount;
    private StepSize stepSize;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;

    public interface OnRatingChangeListener {
        /** A tap while the bar does not take ratings; nothing by default. */
        default void onNotClickable() {
        }

        void onRatingChanged(float f);
    }

    public enum StepSize {
        Half(0),
        Full(1);
        
        int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Any attribute value other than 0 or 1 throws IllegalArgumentException out of the
         * constructor.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_RatingBar);
        this.starImageSize = a.getDimension(R.styleable.news_RatingBar_starImageSize, 20.0f);
        this.starPadding = a.getDimension(R.styleable.news_RatingBar_starPadding, 10.0f);
        this.rating = a.getFloat(R.styleable.news_RatingBar_starStep, 1.0f);
        this.stepSize = StepSize.fromStep(a.getInt(R.styleable.news_RatingBar_stepSize, 1));
        this.starCount = a.getInteger(R.styleable.news_RatingBar_starCount, 5);
        this.starEmptyDrawable = a.getDrawable(R.styleable.news_RatingBar_starEmpty);
        this.starFillDrawable = a.getDrawable(R.styleable.news_RatingBar_starFill);
        this.starHalfDrawable = a.getDrawable(R.styleable.news_RatingBar_starHalf);
        this.clickable = a.getBoolean(R.styleable.news_RatingBar_clickable, true);
        a.recycle();
        // Star views are created only here, from the size and padding read above, so changing
        // those values later does not reach existing stars.
        for (int i = 0; i < this.starCount; i++) {
            final ImageView imageView = getStarImageView();
            imageView.setImageDrawable(this.starEmptyDrawable);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RatingBar.this.clickable) {
                        // index of the last star that is at least partly filled
                        int intRating = (int) RatingBar.this.rating;
                        // BigDecimal over the float's decimal string gives the printed fraction
                        // exactly, so 2.5 gives 0.5 and 3.0 gives 0.0.
                        float decimal = new BigDecimal(Float.toString(RatingBar.this.rating)).subtract(new BigDecimal(Integer.toString(intRating))).floatValue();
                        // With no fraction the boundary is the star before intRating, so 3.0 makes
                        // index 2 the boundary. With 2.5, index 2 stays the boundary because that
                        // star is half filled.
                        if (decimal == 0.0f) {
                            intRating--;
                        }
                        // Tapping right of the boundary fills through the tapped star: with 2.0,
                        // tapping index 4 sets 5.0.
                        if (RatingBar.this.indexOfChild(v) > intRating) {
                            RatingBar.this.setRating(RatingBar.this.indexOfChild(v) + 1, RatingBar.this.animate);
                        } else if (RatingBar.this.indexOfChild(v) == intRating) {
                            if (RatingBar.this.stepSize == StepSize.Full) {
                                return;
                            }
                            // toggle the clicked star between half and full
                            if (imageView.getDrawable().getCurrent().getConstantState().equals(RatingBar.this.starHalfDrawable.getConstantState())) {
                                RatingBar.this.setRating(RatingBar.this.indexOfChild(v) + 1, RatingBar.this.animate);
                            } else {
                                RatingBar.this.setRating(RatingBar.this.indexOfChild(v) + 0.5f, RatingBar.this.animate);
                            }
                        } else {
                            // Tapping left of the boundary makes the rating end at the tapped
                            // star: with 4.5, tapping index 1 sets 2.0.
                            RatingBar.this.setRating(RatingBar.this.indexOfChild(v) + 1.0f, RatingBar.this.animate);
                        }
                    } else if (RatingBar.this.listener != null) {
                        RatingBar.this.listener.onNotClickable();
                    }
                }
            });
            addView(imageView);
        }
        // At this point animate is still false and no listener is set, so the first paint neither
        // pops stars nor reports a change.
        setRating(this.rating, Boolean.valueOf(this.animate));
    }

    /**
     * This drawable and the two set below are used from the next setRating or setStar paint, and
     * stars already on screen keep their image.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * Super is not called, so only the field read by the star click handlers changes and View's
     * own clickable flag is left alone.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * Each star is a square starImageSize wide, rounded to whole pixels, with starPadding as a
     * right margin, which the last star also gets.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(this.starImageSize), Math.round(this.starImageSize));
        params.setMargins(0, 0, Math.round(this.starPadding), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(this.starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Paints like setRating but never animates and leaves animatedCount alone, so a later animated
     * setRating compares against the older count.
     */
    public void setStar(float rating) {
        if (this.listener != null) {
            this.listener.onRatingChanged(rating);
        }
        this.rating = rating;
        int intRating = (int) rating;
        float decimal = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intRating))).floatValue();
        // A rating whose whole part is above starCount is stored, but the stars are left unchanged.
        if (intRating <= this.starCount) {
            for (int i = 0; i < intRating; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(this.starFillDrawable);
            }
            for (int i2 = intRating; i2 < this.starCount; i2++) {
                ((ImageView) getChildAt(i2)).setImageDrawable(this.starEmptyDrawable);
            }
            // Any fraction shows as one half star, so 2.3 fills two stars and halves the third.
            // The guard drops it when every star is already full, for example 5.5 of 5.
            if (decimal > 0.0f && intRating < this.starCount) {
                ((ImageView) getChildAt(intRating)).setImageDrawable(this.starHalfDrawable);
            }
        }
    }

    /**
     * The listener hears every call, including repeated values and values above starCount that
     * change no star.
     */
    public void setRating(float rating, Boolean anim) {
        if (this.listener != null) {
            this.listener.onRatingChanged(rating);
        }
        this.rating = rating;
        int intRating = (int) rating;
        float decimal = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intRating))).floatValue();
        if (intRating <= this.starCount) {
            for (int i = 0; i < intRating; i++) {
                final ImageView view = (ImageView) getChildAt(i);
                view.setImageDrawable(this.starFillDrawable);
                // pop only the stars that became filled since the last animated rating
                if (anim.booleanValue() && intRating - this.animatedCount > 0 && i >= this.animatedCount) {
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
                    set.setDuration(200L);
                    set.play(animator1).with(animator2);
                    set.start();
                }
            }
            // The count is stored even without anim. Going from 2 to 4 later pops indexes 2 and 3,
            // and going from 4 to 2 pops nothing.
            this.animatedCount = intRating;
            for (int i2 = intRating; i2 < this.starCount; i2++) {
                ((ImageView) getChildAt(i2)).setImageDrawable(this.starEmptyDrawable);
            }
            if (decimal > 0.0f && intRating < this.starCount) {
                ((ImageView) getChildAt(intRating)).setImageDrawable(this.starHalfDrawable);
            }
        }
    }

    public void setAnim(boolean anim) {
        this.animate = anim;
    }
}
