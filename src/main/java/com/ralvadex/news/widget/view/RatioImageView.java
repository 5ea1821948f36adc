/*
 * An ImageView that can take its height from its width and clips its drawing to a rounded
 * rectangle. readAttributes loads the ratio and corner radius from XML. onMeasure uses the ratio
 * only when it is positive, and onDraw clips every frame to the radius. A view built with the
 * context-only constructor keeps both values at 0.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.R;

public class RatioImageView extends ImageView {

    private float ratio = 0f;
    private float cornerRound = 0f;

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


    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.news_ratioImageView, defStyle, 0);

            ratio = a.getFloat(R.styleable.news_ratioImageView_news_siv_ratio, 0);
            // The default radius is 16 dp converted to pixels, and it is read as a float and used
            // directly as the clip radius.
            cornerRound = a.getFloat(R.styleable.news_ratioImageView_news_siv_round, DensityUtils.dpToPx(16));
            a.recycle();
        }
        // Makes sure onDraw runs so the clip is applied.
        setWillNotDraw(false);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a width of 1080 and a ratio of 1.5, the height is 720. The height spec is ignored,
        // and a ratio of 0 or less falls back to normal measuring.
        if (ratio > 0) {
            // height follows width divided by the ratio
            int h = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), cornerRound, cornerRound, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * requestLayout makes the new ratio take effect in the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    /**
     * The value becomes the clip radius as given, with no conversion. Nothing here invalidates the
     * view, so the change shows on the next redraw.
     */
    public void setRound(int dpSize) {
        this.cornerRound = dpSize;
    }
}
