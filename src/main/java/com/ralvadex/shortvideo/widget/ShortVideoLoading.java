/*
 * Draws a centred bar at the top of the short video whose width an ObjectAnimator drives through
 * the LOADING_WIDTH property, from 300px to the screen width every 500ms, repeating forever. Each
 * animated value goes into loadingWidth and invalidates, and onDraw then centres the bar against
 * the screen width using the view's height. setEnabledLoading(true) must be called before
 * startLoading does anything. The animating flag and the single reused animator are shared by
 * startLoading, hide and stopIfRunning.
 */
package com.ralvadex.shortvideo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

/**
 * 此原生控件仅限于在短视频类使用，别处都不要使用这个
 * 短视频播放时,在顶部出现进度帖
 * 适用于有widt的布局
 */
public class ShortVideoLoading extends View {

    /**
     * Replaced by the shortvideo_loading_color attribute in initAttrs, falling back to white.
     */
    private int     color              = 0xFFFFFFFF;
    private boolean loadingEnabled;//是否启用加载
    private boolean animating;//动画进行中
    private long    startTimeMillis;

    private ObjectAnimator      animator;
    private Paint               barPaint;//进度条
    private float               barLeft;//进度条左边位置（相对于parent）
    /**
     * Replaced by the view's height in onSizeChanged, so the bar fills the view vertically.
     */
    private float               barHeight = 1f;//进度条高度
    private float               loadingWidth;

    private static final int      DEFAULT_COLOR = 0xFFFFFFFF;
    /**
     * Read once when the class loads, so a later change in screen width is not picked up.
     */
    private static final int      SCREEN_WIDTH      = ResourceUtils.getScreenWidth();
    private static final int      LOADING_MAX_WIDTH = (int) (SCREEN_WIDTH * 0.8);
    private static final int      UNIT_VALUE   = 1;

    public ShortVideoLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoLoading(Context context) {
        this(context, null);
    }

    public ShortVideoLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
    }

    private void initAttrs(Context context,AttributeSet attrs,int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.shortvideo_ReactLoading, defStyleAttr, 0);
        color = typedArray.getColor(R.styleable.shortvideo_ReactLoading_shortvideo_loading_color, DEFAULT_COLOR);
        barPaint = new Paint();
        barPaint.setColor(color);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setAntiAlias(true);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw recomputes barLeft on every frame, so only barHeight from this method affects
        // drawing.
        barLeft = getLeft();
        barHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is centred on the screen width, not the view width. With a screen of 1080 and a
        // width of 300, left is 390 and right is 690; this is centred on screen only if the view
        // starts at x = 0 and spans the screen.
        barLeft = (SCREEN_WIDTH-loadingWidth)/2;
        float x_left = barLeft;
        float y_top = 0;
        float x_right = barLeft + loadingWidth;
        float y_bottom = barHeight;
        canvas.drawRect(x_left, y_top, x_right, y_bottom, barPaint);
        super.onDraw(canvas);
    }

    //开始加载
    public void startLoading() {
        // Ignored unless loading was enabled, and ignored while already animating, so repeated
        // calls don't restart the bar.
        if (!this.loadingEnabled) {
            return;
        }
        if (animating) {
            return;
        }
        setVisibility(VISIBLE);
        // The animator is built once and reused; start() on the reused animator runs it again from
        // its first value of 300.
        if (animator == null) {
            // Recorded only when the animator is first created, not on later restarts.
            this.startTimeMillis = System.currentTimeMillis();
            animator = ObjectAnimator.ofFloat(this, LOADING_WIDTH, 300 ,SCREEN_WIDTH);
            animator.setDuration(500);
            animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
            animator.start();
        } else {
            animator.start();//如果是cancel状态就继续
        }
        animating = true;
    }


    //加载结束
    public void hideAfterMinimum() {
        // The stop happens only through stopIfRunning, which acts only while animating is true.
        if (animator != null) {
            long duration = (System.currentTimeMillis() - startTimeMillis)/100;
            stopIfRunning();
        }
    }

    //隐藏当前View
    public void hide() {
        // Unlike stopIfRunning, this always hides the view and clears the flag, even if loading
        // never started.
        setVisibility(View.GONE);
        if(animator != null) {
            animator.cancel();
        }
        animating = false;
        clearAnimation();
    }

    //停止动画效果
    private void stopIfRunning() {
        if (animating && animator != null) {
            setVisibility(View.GONE);
            animator.cancel();
            animating = false;
        }
    }


    /**
     * The animator writes through setValue, which stores the width and invalidates, so every
     * animation step triggers onDraw.
     */
    public static final Property<ShortVideoLoading, Float> LOADING_WIDTH = new FloatProperty<ShortVideoLoading>("LoadingWidth") {
        @Override
        public Float get(ShortVideoLoading object) {
            return getLoadingWidth(object);
        }

        @Override
        public void setValue(ShortVideoLoading object, float value) {
            setLoadingWidth(object, value);
        }

        public void setLoadingWidth(ShortVideoLoading drawable, float itemWidth) {
            drawable.setLoadingWidth(itemWidth);
            drawable.invalidate();
        }

        public Float getLoadingWidth(ShortVideoLoading drawable) {
            return drawable.getLoadingWidth();
        }
    };
    public float getLoadingWidth() {
        return loadingWidth;
    }

    /**
     * Does not invalidate by itself; a caller outside the animator must call invalidate to see the
     * change.
     */
    public void setLoadingWidth(float loadingWidth) {
        this.loadingWidth = loadingWidth;
    }

    public void setEnabledLoading(boolean enabled) {
        loadingEnabled = enabled;
    }
}
