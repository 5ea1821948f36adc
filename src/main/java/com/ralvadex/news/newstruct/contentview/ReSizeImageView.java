/*
 * A RoundedImageView whose height follows its width by the ratio aspectX:aspectY. It hands image
 * work to an optional ImagePainter: a RefreshEvent makes the painter paint into this view, onDraw
 * lets it draw over the normal image, and detaching releases it. Both constructors that take a
 * Context set a placeholder color and enable onDraw.
 */
package com.ralvadex.news.newstruct.contentview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import painter.ImagePainter;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.newstruct.RefreshEvent;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReSizeImageView extends RoundedImageView implements Cleanable {
    private ImagePainter painter;
    private int aspectX = 1;
    private int aspectY = 1;
    private int cornerRadius;

    public ReSizeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
        initView();
    }

    public ReSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
        initView();
    }
    public ReSizeImageView( Context context, int aspectX, int aspectY,int cornerRadius) {
        this(context);
        // A zero term becomes 1, so onMeasure never divides by zero and never computes a height of
        // zero from the ratio.
        this.aspectX = aspectX==0?1:aspectX;
        this.aspectY = aspectY!=0?aspectY:1;
        this.cornerRadius = cornerRadius;
    }
    /**
     * No layout is requested here, so the new ratio applies at the next measure pass.
     */
    public ReSizeImageView setAspectRatio(int aspectX,int aspectY){
        this.aspectX = aspectX==0?1:aspectX;
        this.aspectY = aspectY!=0?aspectY:1;
        return this;
    }

    private void initView(){
        // This makes onDraw run, so the painter gets a chance to draw.
        setWillNotDraw(false);
    }

    public ReSizeImageView setPainter(ImagePainter painter) {
        this.painter = painter;
        return this;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth= measureWidth(widthMeasureSpec);
        // Example: a width of 360 at 16:9 gives a height of 360/16*9 = 202 after truncation.
        setMeasuredDimension(modeWidth,(int)((float)modeWidth/aspectX*aspectY));
    }


    public int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);// 获取测量模式
        int specSize = MeasureSpec.getSize(widthMeasureSpec); // 获取spec大小
        int size = 0;
        if (specMode == MeasureSpec.EXACTLY
                || specMode == MeasureSpec.AT_MOST) {
            size = specSize;
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            // With no constraint, the width is aspectX pixels, so 16:9 measures as 16x9.
            size = aspectX;
        }
        return size;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The painter draws after the base image, so its output lies on top.
        super.onDraw(canvas);
        if (painter==null){
            return;
        }
         painter.draw(canvas, this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (painter != null) {
            painter.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event){
        if (painter != null) {
            painter.paint(this);
        }
        // The color filter is cleared on every refresh, even when there is no painter.
        clearColorFilter();
    }

    @Override
    public void clean() {
        setImageDrawable(null);
    }
}
