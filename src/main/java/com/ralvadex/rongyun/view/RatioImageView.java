/*
 * ImageView that can derive its height from its width by a ratio, and that clips its drawing to
 * rounded corners. Both values come from XML attributes when the view is created with attributes.
 * setRatio changes the ratio later and requests a new layout.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.rongyun.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 or less means the usual ImageView measuring is used.
     */
    private float ratio = 0;
    /**
     * Corner radius in pixels; it stays 0 when the view is built without attributes.
     */
    private float cornerRadius = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.rong_ratioImageView, defStyleAttr, 0);
            ratio = array.getFloat(R.styleable.rong_ratioImageView_rong_siv_ratio, 0);
            // Defaults to 30 when the attribute is absent. It is read as a plain float, so no dp
            // conversion happens.
            cornerRadius = array.getFloat(R.styleable.rong_ratioImageView_rong_siv_round, 30);
            // The TypedArray has to be recycled once all values are read.
            array.recycle();
        }
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 300 px with ratio 1.5 gives a height of 200; the height spec is
            // ignored.
            int height = (int) (width / ratio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Triggers a new measure pass so that the height follows the new ratio.
        requestLayout();
    }

}
