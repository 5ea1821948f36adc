/*
 * Radio button that paints a rounded bar along its bottom edge while checked, with color, height
 * and width taken from layout attributes or setters. setChecked invalidates only on a real state
 * change, and dispatchDraw draws the bar over the normal content after the superclass has drawn.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 自定义控件展示指示器Indicator
 */
public class MRadioButton extends AppCompatRadioButton {

    private int indicatorMargin;

    public MRadioButton(Context context) {
        super(context);
    }

    public MRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the carmodel_MRadioButton attributes; the other two keep the
        // field defaults.
        initAttributes(context, attrs);
    }

    public MRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected Paint paint = new Paint();

    /**
     * Field initializers run after the superclass constructor and before the constructor body. So
     * getContext already works here, and these defaults are set by the time initAttributes uses
     * them as fallbacks.
     */
    private int indicatorColor = ResourceUtils.getColor(R.color.carmodel_c_00B1FF);
    private float indicatorHeight = DisplayUtils.dipToPx(getContext(), 3.0f);
    protected boolean hasIndicator = true;
    private GradientDrawable indicatorDrawable = new GradientDrawable();
    private int indicatorWidth = DisplayUtils.dipToPx(getContext(), 20.0f);
    private float cornerRadius = DisplayUtils.dipToPx(getContext(), 1.5f);

    /**
     * 获取布局中定义的属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.carmodel_MRadioButton);
        indicatorColor = typedArray.getColor(R.styleable.carmodel_MRadioButton_carmodel_indicator_color, indicatorColor);
        indicatorHeight = typedArray.getDimension(R.styleable.carmodel_MRadioButton_carmodel_indicator_height, indicatorHeight);
        // The dimension is truncated to whole pixels because the width is kept as an int.
        indicatorWidth = (int) typedArray.getDimension(R.styleable.carmodel_MRadioButton_carmodel_indicator_width, indicatorWidth);
        typedArray.recycle();
    }

    /**
     * The setters only store values, which appear on the next redraw; this class triggers a redraw
     * itself only from setChecked.
     */
    public MRadioButton setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public MRadioButton setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public MRadioButton setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        return this;
    }

    /**
     * 是否展示底部指示器
     */
    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // The comparison has to happen before super.setChecked changes the state. Invalidating
        // only on a change avoids a redraw when the same value is set again.
        boolean isChanged = isChecked() != isChecked;
        super.setChecked(isChecked);
        if (isChanged) {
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
        if (!hasIndicator) {
            return;
        }
        if (!isChecked()) {
            return;
        }
        indicatorDrawable.setColor(indicatorColor);
        indicatorDrawable.setCornerRadius(cornerRadius);
        // A zero width skips drawing entirely.
        if (indicatorWidth == 0) {
            return;
        }


        // Centers the bar horizontally and sits it on the bottom edge. A width of 100, bar width
        // 60, height 48 and bar height 9 give bounds 20, 39, 80, 48.
        int centerX = (getWidth() - indicatorWidth) / 2;
        indicatorDrawable.setBounds(centerX, (int) (getHeight() - indicatorHeight), centerX + indicatorWidth, getHeight());
        indicatorDrawable.draw(canvas);
    }
}
