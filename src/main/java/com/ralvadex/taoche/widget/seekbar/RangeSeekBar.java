/*
 * Draws a two-thumb range slider and turns touches into a low and a high value between the
 * configured min and max. Each thumb stores its place as a fraction 0..1 of the track.
 * onSizeChanged lays out the track from padding and thumb size and gives both thumbs the same
 * bounds. onDraw paints the whole track in the default colour, then the stretch between the two
 * fractions in the progress colour. A touch picks a thumb on down and moves it on move, up or
 * cancel without letting it cross the other, reporting values to the listener. setValue turns
 * values into fractions the other way.
 */
package com.ralvadex.taoche.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.taoche.R;

/**
 * Horizontal bar with two thumbs choosing a range between min and max (attributes
 * taoche_rsb_min / taoche_rsb_max, 0 and 100 by default). The thumbs and their indicators are
 * {@link ThumbIndicator}s; the track runs between the centres the thumbs have at both ends.
 */
public class RangeSeekBar extends View {

    /**
     * The constructor forces max above min, so divisions by max - min are never by zero.
     */
    private float minValue;
    private float maxValue;
    private int progressHeight;
    private int progressColor;
    private int progressDefaultColor;

    /**
     * Track geometry in pixels, set in onSizeChanged and read by onDraw and the touch maths; all
     * are 0 until the first layout.
     */
    private int lineLeft;
    private int lineTop;
    private int lineRight;
    private int lineBottom;
    private int lineWidth;
    private int linePaddingRight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * The same two objects are refilled on each getRangeSeekBarState call, so callers must copy
     * any values they keep.
     */
    private final SeekBarState[] states = {new SeekBarState(), new SeekBarState()};

    private ThumbIndicator leftThumb;
    private ThumbIndicator rightThumb;
    /**
     * The thumb being dragged, from down until up or cancel, and null otherwise; this makes stray
     * move events do nothing.
     */
    private ThumbIndicator touchedThumb;
    private RangeSeekBarListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TaoCheRangeSeekBar);
        minValue = a.getFloat(R.styleable.TaoCheRangeSeekBar_taoche_rsb_min, 0f);
        maxValue = a.getFloat(R.styleable.TaoCheRangeSeekBar_taoche_rsb_max, 100f);
        progressHeight = (int) a.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_progress_height,
                SeekBarUtils.dpToPx(context, 2f));
        progressColor = a.getColor(R.styleable.TaoCheRangeSeekBar_taoche_rsb_progress_color,
                ContextCompat.getColor(context, R.color.taoche_c_FE4B3B));
        progressDefaultColor = a.getColor(R.styleable.TaoCheRangeSeekBar_taoche_rsb_progress_default_color,
                ContextCompat.getColor(context, R.color.taoche_c_33222222));
        a.recycle();
        // Example: min 50 and max 50 in the attributes become a range of 50..51.
        if (maxValue <= minValue) {
            maxValue = minValue + 1;
        }
        leftThumb = new ThumbIndicator(this, attrs, true);
        rightThumb = new ThumbIndicator(this, attrs, false);
        // The bar starts with the full range selected.
        leftThumb.setPercent(0f);
        rightThumb.setPercent(1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only the left thumb's sizes are read, so the height assumes both thumbs share them.
        // Example: a 20px thumb, 2px track and no padding need 20px, plus the indicator's height,
        // margin and arrow when it can show.
        int needed = Math.max(leftThumb.getThumbSize(), progressHeight) + getPaddingTop() + getPaddingBottom();
        if (leftThumb.getIndicatorShowMode() != ThumbIndicator.SHOW_NEVER) {
            needed += leftThumb.getIndicatorHeight() + leftThumb.getIndicatorMargin() + leftThumb.getArrowSize();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // AT_MOST caps the needed height at the parent's limit, UNSPECIFIED takes the needed
            // height as it is, and EXACTLY keeps the given size.
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(needed, height) : needed;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int thumbSize = leftThumb.getThumbSize();
        // Half a thumb is kept free at each end, so a thumb centred on either end stays inside the
        // padding.
        lineLeft = getPaddingLeft() + thumbSize / 2;
        linePaddingRight = getPaddingRight() + thumbSize / 2;
        lineRight = w - linePaddingRight;
        // The track sits at the bottom, raised by half the difference between thumb and track
        // height so it is centred on the thumbs. Example: h 60, no padding, thumb 20 and track 2
        // give lineBottom 60 - 9 = 51 and lineTop 49.
        lineBottom = h - getPaddingBottom() - (Math.max(thumbSize, progressHeight) - progressHeight) / 2;
        lineTop = lineBottom - progressHeight;
        // Clamped at 0 for views too narrow for two half thumbs; toPercent then treats every touch
        // as 0.
        lineWidth = Math.max(0, lineRight - lineLeft);
        int yCenter = lineTop + progressHeight / 2;
        leftThumb.setThumbBounds(lineLeft, yCenter, lineWidth);
        rightThumb.setThumbBounds(lineLeft, yCenter, lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        lineRect.set(lineLeft, lineTop, lineRight, lineBottom);
        canvas.drawRect(lineRect, paint);
        paint.setColor(progressColor);
        // Example: lineLeft 10, width 200 and fractions 0.25 and 0.75 colour x from 60 to 160.
        lineRect.set(lineLeft + lineWidth * leftThumb.percent, lineTop,
                lineLeft + lineWidth * rightThumb.percent, lineBottom);
        canvas.drawRect(lineRect, paint);
        // The thumbs are drawn last so they cover the track.
        leftThumb.drawThumb(canvas);
        rightThumb.drawThumb(canvas);
    }

    /** Position of the touch along the track. */
    protected float getProgressPosition(MotionEvent event) {
        return event.getX();
    }

    /** Position of the touch across the track. */
    protected float getProgressOffset(MotionEvent event) {
        return event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float position = getProgressPosition(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float offset = getProgressOffset(event);
                // The right thumb is tested first, unless it sits at the far end. If both thumbs
                // sit at the right end, the right one could not move left past the left one, so
                // the left thumb is taken and the two can separate.
                if (rightThumb.isTouchInside(position, offset) && rightThumb.percent < 1f) {
                    touchedThumb = rightThumb;
                } else if (leftThumb.isTouchInside(position, offset)) {
                    touchedThumb = leftThumb;
                } else {
                    // A touch off both thumbs takes the nearer one, with ties going to the left.
                    // Example: with thumbs at 0.2 and 0.8, a touch at 0.5 is 0.3 from each, so the
                    // left thumb moves.
                    float percent = toPercent(position);
                    touchedThumb = Math.abs(percent - leftThumb.percent) <= Math.abs(percent - rightThumb.percent)
                            ? leftThumb : rightThumb;
                }
                if (getParent() != null) {
                    // Stops scrolling parents from taking the drag; this is released again on up
                    // or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touchedThumb.updateIndicatorVisibility(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchedThumb == leftThumb);
                }
                // The chosen thumb jumps to the touch at once, so a tap on the track moves it
                // there.
                moveTouchedThumb(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedThumb != null) {
                    moveTouchedThumb(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedThumb != null) {
                    // The up position is applied before stopping, so the final value includes it.
                    moveTouchedThumb(position);
                    touchedThumb.updateIndicatorVisibility(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, touchedThumb == leftThumb);
                    }
                    touchedThumb = null;
                    // Redraws now that the indicator is hidden.
                    invalidate();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float toPercent(float position) {
        // Not clamped here. Example: lineLeft 10, width 200 and x 60 give 0.25, while touches
        // outside the track give values below 0 or above 1.
        return lineWidth == 0 ? 0f : (position - lineLeft) / lineWidth;
    }

    private void moveTouchedThumb(float position) {
        float percent = toPercent(position);
        if (touchedThumb == leftThumb) {
            // Keeps each thumb on its own side: the left never goes past the right's fraction, and
            // the right never goes below the left's.
            leftThumb.setPercent(Math.min(percent, rightThumb.percent));
        } else {
            rightThumb.setPercent(Math.max(percent, leftThumb.percent));
        }
        SeekBarState[] current = getRangeSeekBarState();
        if (listener != null) {
            // Reports the values derived from the stored fractions, marked as coming from the
            // user.
            listener.onRangeChanged(this, current[0].value, current[1].value, true);
        }
        invalidate();
    }

    /** Places the thumbs at the two values (kept within min..max, left not past right). */
    public void setValue(float leftValue, float rightValue) {
        // Example with 0..100: setValue(80, 30) clamps low to 80 and high to max(80, 30) = 80, so
        // both thumbs sit at 0.8.
        float low = Math.max(minValue, Math.min(leftValue, maxValue));
        float high = Math.max(low, Math.min(rightValue, maxValue));
        leftThumb.setPercent((low - minValue) / (maxValue - minValue));
        rightThumb.setPercent((high - minValue) / (maxValue - minValue));
        if (listener != null) {
            // The listener gets the clamped values, marked as not coming from the user.
            listener.onRangeChanged(this, low, high, false);
        }
        invalidate();
    }

    /** The values of the left and right thumb, with the text their indicators show. */
    public SeekBarState[] getRangeSeekBarState() {
        fillState(states[0], leftThumb.percent);
        fillState(states[1], rightThumb.percent);
        return states;
    }

    private void fillState(SeekBarState state, float percent) {
        // Example: min 0, max 50 and fraction 0.5 give 25.0 with text "25"; fraction 0.33 gives
        // 16.5 with text "16.5".
        state.value = minValue + (maxValue - minValue) * percent;
        // These flags come from the fraction, so they hold only when a thumb is at or beyond an
        // end.
        state.isMin = percent <= 0f;
        state.isMax = percent >= 1f;
        float rounded = Math.round(state.value);
        // Whole values are shown without a decimal point; any other value keeps the float's full
        // text.
        state.text = rounded == state.value ? String.valueOf((int) rounded) : String.valueOf(state.value);
    }

    public void setOnRangeChangedListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    public int getLineLeft() {
        return lineLeft;
    }

    public int getLineTop() {
        return lineTop;
    }

    public int getLinePaddingRight() {
        return linePaddingRight;
    }

    public int getProgressHeight() {
        return progressHeight;
    }
}
