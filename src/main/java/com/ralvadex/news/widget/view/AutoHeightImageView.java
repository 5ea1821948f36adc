/*
 * Keeps an image at a fixed width-to-height ratio taken from the news_image_ratio attribute. When
 * the ratio is positive, the height is computed from the measured width; otherwise, normal
 * ImageView measuring applies.
 */
package com.ralvadex.news.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.news.R;

@SuppressLint("AppCompatCustomView")
public class AutoHeightImageView extends ImageView {
    private float ratio;

    public AutoHeightImageView(Context context) {
        this(context, null);
    }

    public AutoHeightImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoHeightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.news_RatioImageView,
                defStyleAttr, 0);
        // Defaults to 0 when the attribute is absent, which turns off ratio sizing; there is no
        // setter, so the ratio is fixed after construction.
        ratio = array.getFloat(R.styleable.news_RatioImageView_news_image_ratio, 0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // The width is taken from the spec's size whatever its mode, and the height is
            // truncated: width 300 with ratio 1.5 gives 200, and width 100 with ratio 3 gives 33.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / ratio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public float getRatio() {
        return ratio;
    }

}
