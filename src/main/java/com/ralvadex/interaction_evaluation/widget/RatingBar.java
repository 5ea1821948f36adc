/*
 * Shows a float rating as a horizontal row of starCount star images, each full, half or empty. The
 * constructor reads size, spacing, drawables, starting rating, step and clickability from styled
 * attributes, builds the stars with click handlers, then draws the starting rating. setRating and
 * setStar both report the new value to the change listener before repainting; setRating can also
 * pulse newly filled stars. A click turns the tapped star's index into a new rating, allowing half
 * values only when StepSize is Half.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.interaction_evaluation.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {
    /**
     * The whole part of rating is the number of full stars; any fraction above zero adds one half
     * star.
     */
    private float rating;
    /**
     * previousStar holds the full-star count from the last setRating. Starting at -1 makes every
     * filled star eligible to pulse on the first call.
     */
    private int previousStar = -1;
    private float starImageSize;
    private float starPadding;
    private Drawable starEmpty;
    private Drawable starFill;
    private Drawable starHalf;
    private int starCount;
    private boolean clickable;
    private OnRatingChangeListener listener;
    private StepSize stepSize;

    /**
     * The step values 0 and 1 match the stepSize attribute. fromStep throws
     * IllegalArgumentException for any other number, so an attribute value of 2 makes construction
     * fail.
     */
    public enum StepSize {
        Half(0),
        Full(1);

        int step;

        StepSize(int type) {
            step = type;
        }

        public static StepSize fromStep(int step) {
            StepSize[] values = StepSize.values();
            for (StepSize type : values) {
                if (type.step == step) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    private boolean animate;
    private OnRatingClickListener clickListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.interaction_evaluation_RatingBar);
        starImageSize = a.getDimension(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starImageSize, 20.0f);
        starPadding = a.getDimension(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starPadding, 10.0f);
        // The starStep attribute supplies the starting rating, 1.0 when absent.
        rating = a.getFloat(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starStep, 1.0f);
        stepSize = StepSize.fromStep(a.getInt(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_stepSize, 1));
        starCount = a.getInteger(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starCount, 5);
        starEmpty = a.getDrawable(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starEmpty);
        starFill = a.getDrawable(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starFill);
        starHalf = a.getDrawable(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starHalf);
        clickable = a.getBoolean(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_clickable, true);
        a.recycle();

        for (int i = 0; i < starCount; i++) {
            final ImageView star = getStarImageView();
            star.setImageDrawable(starEmpty);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickable) {
                        if (clickListener != null) {
                            clickListener.onRatingClick();
                        }
                        // subtract is the index of the star that holds the rating's last part: 3.0
                        // gives 2, the third and last full star, and 3.5 gives 3, the half star.
                        // BigDecimal built from Float.toString keeps binary rounding out of the
                        // test for a zero fraction.
                        int rating = (int) RatingBar.this.rating;
                        int subtract = new BigDecimal(
                                Float.toString(RatingBar.this.rating))
                                .subtract(
                                        new BigDecimal(Integer.toString(rating)))
                                .floatValue() == 0 ? rating - 1 : rating;
                        // A star past that index sets the rating to its index plus 1, e.g. rating
                        // 3.5 and a tap on index 4 give 5.0.
                        if (indexOfChild(view) > subtract) {
                            setRating((float) (indexOfChild(view) + 1), animate);
                        } else if (indexOfChild(view) == subtract) {
                            // With Full steps, tapping the last marked star changes nothing.
                            if (stepSize == StepSize.Full) {
                                return;
                            }
                            // The same star flips between half and full: with rating 2.5 a tap on
                            // index 2 gives 3.0, and with rating 3.0 it gives 2.5. The drawables
                            // are matched through their constant states.
                            if (star.getDrawable().getCurrent().getConstantState().equals(starHalf.getConstantState())) {
                                setRating((float) (indexOfChild(view) + 1), animate);
                            } else {
                                setRating((float) RatingBar.this.indexOfChild(view) + 0.5f, animate);
                            }
                        } else {
                            // An earlier star sets the rating to its index plus 1, e.g. rating 4.0
                            // and a tap on index 1 give 2.0.
                            setRating((float) RatingBar.this.indexOfChild(view) + 1.0f, animate);
                        }
                    }
                }
            });
            // The click handler uses indexOfChild, which assumes the stars are this layout's only
            // children, in order.
            addView(star);
        }
        // animate still holds its default false here, so the first paint only sets previousStar
        // and nothing pulses.
        setRating(rating, animate);
    }


    /**
     * The drawable setters only store the new drawable; stars already drawn keep their image until
     * the next setRating or setStar.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        starHalf = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        starFill = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        starEmpty = starEmptyDrawable;
    }

    /**
     * Only the star click handling is switched; View's own clickable state is left as it was.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener ratingChangeListener) {
        listener = ratingChangeListener;
    }

    /**
     * starImageSize is read only by getStarImageView, which runs only in the constructor, so
     * existing stars keep their size.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize type) {
        stepSize = type;
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        // Each star gets starPadding as a right margin, including the last one.
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmpty);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * 设置星级  RattingBar展示专用 没动画
     */
    public void setStar(float rating) {
        // The listener hears the new value before any drawing, even when the whole part exceeds
        // starCount.
        if (listener != null) {
            listener.onRatingChange(rating);
        }
        this.rating = rating;

        int intPart = (int) rating;
        float decimalPart = new BigDecimal(Float.toString(rating))
                .subtract(new BigDecimal(Integer.toString(intPart)))
                .floatValue();
        // Ratings whose whole part exceeds starCount are stored but not drawn. Any fraction above
        // zero shows a half star when a star remains, so 3.2 draws three full stars and one half.
        if (intPart <= starCount) {
            for (int i = 0; i < intPart; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(starFill);
            }
            for (int i = intPart; i < starCount; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(starEmpty);
            }
            if (decimalPart > 0 && intPart < starCount) {
                ((ImageView) getChildAt(intPart)).setImageDrawable(starHalf);
            }
        }
    }

    /**
     * The pulse covers stars from index previousStar upward when the whole part has grown. Going
     * from 2 to 4 pulses indices 2 and 3, each scaling to 1.2 and back over 200 ms.
     */
    public void setRating(float rating, Boolean animate) {
        if (listener != null) {
            listener.onRatingChange(rating);
        }
        this.rating = rating;

        int intPart = (int) rating;
        float decimalPart = new BigDecimal(Float.toString(rating))
                .subtract(new BigDecimal(Integer.toString(intPart)))
                .floatValue();
        if (intPart <= starCount) {
            for (int i = 0; i < intPart; i++) {
                final ImageView img = ((ImageView) getChildAt(i));
                img.setImageDrawable(starFill);
                if (animate && intPart - previousStar > 0 && i >= previousStar) {
                    AnimatorSet animatorSet = new AnimatorSet();

                    ObjectAnimator rotationX = ObjectAnimator.ofFloat(img, "scaleY", 1.0f, 1.2f, 1.0f);
                    ObjectAnimator rotationY = ObjectAnimator.ofFloat(img, "scaleX", 1.0f, 1.2f, 1.0f);

                    animatorSet.setDuration(200);
                    animatorSet.play(rotationX).with(rotationY);
                    animatorSet.start();
                }
            }
            // previousStar is updated only when the rating fits within starCount.
            previousStar = intPart;
            for (int i = intPart; i < starCount; i++) {
                (((ImageView) getChildAt(i))).setImageDrawable(starEmpty);
            }
            if (decimalPart > 0 && intPart < starCount) {
                (((ImageView) getChildAt(intPart))).setImageDrawable(starHalf);
            }
        }
    }

    public void setAnim(boolean animate) {
        this.animate = animate;
    }

    public void setInterface(OnRatingClickListener ratingClickListener) {
        clickListener = ratingClickListener;
    }

    /**
     * onRatingClick fires on every tap while clickable, before the rating is worked out, even when
     * the tap then changes nothing.
     */
    public interface OnRatingClickListener {
        public void onRatingClick();
    }

    public interface OnRatingChangeListener {
        public void onRatingChange(float rating);
    }
}
