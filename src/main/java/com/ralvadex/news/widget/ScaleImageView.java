/*
 * Image view whose measured size follows a ratio from the news_scale attribute, 1.0 by default: a
 * side measured AT_MOST is computed from the other side's spec size. The one-argument constructor
 * skips the attribute read and keeps 1.0.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.R;

public class ScaleImageView extends AppCompatImageView {
    private float scale;

    public ScaleImageView(Context context) {
        super(context);
        this.scale = 1.0f;
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scale = 1.0f;
        init(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scale = 1.0f;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_scaleImageView);
        this.scale = a.getFloat(R.styleable.news_scaleImageView_news_scale, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // the wrap_content side is derived from the other side and the scale
        if (widthModel == Integer.MIN_VALUE) {
            setMeasuredDimension((int) (heightSize * this.scale), heightSize);
        } else if (heightModel == Integer.MIN_VALUE) {
            setMeasuredDimension(widthSize, (int) (widthSize * this.scale));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
