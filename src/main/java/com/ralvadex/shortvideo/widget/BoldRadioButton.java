/*
 * Radio button that enlarges and bolds its text when checked and draws a rounded indicator bar
 * centered along its bottom edge. Indicator size and color come from XML attributes or from
 * chained setters. Changes to the checked state trigger invalidate, and dispatchDraw applies the
 * text style and paints the bar on each pass.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

public class BoldRadioButton extends AppCompatRadioButton {

    protected Paint paint = new Paint();

    /**
     * Transparent by default, so the bar stays invisible until a color is set.
     */
    private int indicatorColor = ResourceUtils.getColor(R.color.transparent);

    private float indicatorHeight = ResourceUtils.dp2px(3.0F);

    private int indicatorWidth = ResourceUtils.dp2px(20.0F);

    private float cornerRadius = ResourceUtils.dp2px(1.5f);

    /**
     * Passed to setTextSize(float), which reads the value as sp.
     */
    private final int textSizeNormal = 14;

    private final int textSizeChecked = 24;

    private GradientDrawable indicatorDrawable = new GradientDrawable();

    public BoldRadioButton(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads XML attributes; the other constructors keep the field defaults.
     */
    public BoldRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BoldRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.shortvideo_MRadioButton);
        indicatorColor = attrArray.getColor(
                R.styleable.shortvideo_MRadioButton_shortvideo_indicator_color, indicatorColor);
        indicatorHeight = attrArray.getDimension(
                R.styleable.shortvideo_MRadioButton_shortvideo_indicator_height, indicatorHeight);
        indicatorWidth = (int) attrArray.getDimension(
                R.styleable.shortvideo_MRadioButton_shortvideo_indicator_width, indicatorWidth);
        attrArray.recycle();
    }

    /**
     * The setters store the value without calling invalidate, so a change shows on the next
     * redraw; each returns this for chaining.
     */
    public BoldRadioButton setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public BoldRadioButton setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public BoldRadioButton setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked changes isChecked(), so a redraw happens only when the
        // state actually flips.
        boolean refreshDrawable = checked != isChecked();
        super.setChecked(checked);
        if (refreshDrawable) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Unchecked buttons get normal 14sp text and no bar.
        if (!isChecked()) {
            setTextSize(textSizeNormal);
            setTypeface(Typeface.DEFAULT);
            return;
        }
        setTextSize(textSizeChecked);
        setTypeface(Typeface.DEFAULT_BOLD);

        indicatorDrawable.setColor(indicatorColor);
        indicatorDrawable.setCornerRadius(cornerRadius);
        // A width of 0 skips the bar. Example: a view 120px wide with a 40px indicator gives left
        // 40 and right 80, and the bar covers the bottom indicatorHeight pixels.
        if (indicatorWidth != 0) {
            final int left = (getWidth() - indicatorWidth) / 2;
            indicatorDrawable.setBounds(left, (int) (getHeight() - indicatorHeight), left + indicatorWidth, getHeight());
            indicatorDrawable.draw(canvas);
        }
    }
}
