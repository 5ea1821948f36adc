/*
 * Image view that can set its height from its width using a width-to-height ratio, and that clips
 * its drawing to rounded corners. readAttributes fills ratio and roundRadius from the
 * msg_ratioImageView styleable. onMeasure uses ratio when it is positive, and setRatio changes it
 * later and requests a new layout.
 */
package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.msgcenter.R;

/**
 * desc:   按照宽高比例，进行显示
 */
public class RatioImageView extends AppCompatImageView {
    //宽高比
    private float ratio = 0.0f;
    /**
     * Corner radius in pixels for the clip in onDraw; it defaults to 30 when attributes are read
     * but none is set.
     */
    private float roundRadius = 0.0f;

    public RatioImageView(Context context) {
        // This constructor skips readAttributes, so ratio and roundRadius stay 0.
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
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.msg_ratioImageView, defStyleAttr, 0);
            ratio = a.getFloat(R.styleable.msg_ratioImageView_msg_siv_ratio, 0.0f);
            roundRadius = a.getFloat(R.styleable.msg_ratioImageView_msg_siv_round, 30);
            // After recycling, the TypedArray goes back to the framework and must not be read
            // again.
            a.recycle();
        }
        // Ensures onDraw, and with it the rounded clip, is called.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // Height = width / ratio; for example, ratio 1.5 with a 300 px width gives 200 px, and
            // the height spec is ignored.
            int h = (int) (w / ratio);
            setMeasuredDimension(w, h);
        } else {
            // A ratio of 0 or below, the default, falls back to normal ImageView measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }
}
