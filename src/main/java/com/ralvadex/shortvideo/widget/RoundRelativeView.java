/*
 * Clips everything this RelativeLayout draws, children included, to a rounded rectangle. onLayout
 * keeps bounds equal to the view's own size. draw() opens an offscreen layer and paints a white
 * rounded rectangle into it as the mask, then opens a second layer with an SRC_IN paint, so that
 * when that layer is restored only pixels over the mask survive. The radius starts at 4dp, which
 * init() converts to pixels.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 用于通过 Xfermode实现相关布局圆角
 */
public class RoundRelativeView extends RelativeLayout {

    /**
     * Layer and mask rectangle in local coordinates, reset on every layout; it stays empty until
     * the first layout.
     */
    private                 // 图层绘制区域
    final RectF     bounds;
    private                 // 圆角半径
    float           cornerRadius;
    private                 // 用于用目标图像混合源图像并截取相交部分
    Paint           maskPaint;
    private                 // 用于绘制源图像（路径）
    Paint           fillPaint;

    public RoundRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF();
        cornerRadius = 4f;
        init();
    }

    public RoundRelativeView(Context context) {
        super(context);
        bounds = new RectF();
        cornerRadius = 4f;
        init();
    }

    private void init() {
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        final float density = getResources().getDisplayMetrics().density;
        // Must run after cornerRadius is set to 4f in the constructor; with density 3, for
        // example, the radius becomes 4 × 3 = 12px.
        this.cornerRadius = cornerRadius * density;
    }

    /**
     * The radius is taken in pixels with no density scaling, so on a density-3 screen setCorner(4)
     * gives a third of the default 12px radius.
     */
    public void setCorner(float radius){
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        bounds.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // 绘制源图像，后续绘制图像只在该区域内
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        // 绘制当前视图时，与上面构建的裁剪区域取交集，然后显示在屏幕上
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // The first restore composites the child layer onto the mask through SRC_IN, and the
        // second puts the result on the canvas; reversing or dropping either leaves the corners
        // unclipped.
        canvas.restore();
        canvas.restore();
    }

}
