/*
 * Draws a filled disc, centred at half the view's width on both axes. It uses one colour, or
 * splits the disc into a top half in the first colour and a bottom half in the second. Colours
 * come as strings from XML attributes or from setColors. Whether secondPaint is null decides which
 * drawing path onDraw takes.
 */
package com.ralvadex.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.search.R;

public class CarSdCircleView extends View {
    private String firstColor;
    private String secondColor;
    private Paint firstPaint;
    private Paint secondPaint;
    /**
     * Radius in pixels, defaulting to 12 px when the attribute is absent.
     */
    private float radius;
    /**
     * Reused on every draw. It is allocated together with secondPaint, so it is non-null whenever
     * secondPaint is.
     */
    private RectF arcRect;

    public CarSdCircleView(Context context) {
        super(context, null);
        initAttributes(context, null);
    }

    public CarSdCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CarSdCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.search_CarSdCircleView);
        radius = typedArray.getDimensionPixelSize(R.styleable.search_CarSdCircleView_search_sd_circle_radius,12);
        firstColor = typedArray.getString(R.styleable.search_CarSdCircleView_search_sd_circle_color_first);
        secondColor = typedArray.getString(R.styleable.search_CarSdCircleView_search_sd_circle_color_second);
        typedArray.recycle();

        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        // With no first colour, the paint keeps the Paint default of opaque black. A colour string
        // that Color.parseColor cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(firstColor)){
            firstPaint.setColor(Color.parseColor(firstColor));
        }
        firstPaint.setStyle(Paint.Style.FILL);

        // A second paint is created only for a non-empty second colour, which selects the
        // two-colour path.
        if (!TextUtils.isEmpty(secondColor)){
            secondPaint = new Paint();
            secondPaint.setAntiAlias(true);
            secondPaint.setColor(Color.parseColor(secondColor));
            secondPaint.setStyle(Paint.Style.FILL);
            arcRect = new RectF();
        }

    }

    /**
     * 设置颜色
     * @param firstColor
     * @param secondColor
     */
    public void setColors(@NonNull String firstColor,@Nullable String secondColor){
        // The first colour is parsed without an empty check, so it must be a valid colour string.
        // A null or empty second colour clears secondPaint and returns the view to a single
        // circle. When secondPaint is first created here, arcRect is created with it. invalidate
        // schedules a redraw with the new paints.
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        firstPaint.setColor(Color.parseColor(this.firstColor));
        if (!TextUtils.isEmpty(this.secondColor)){
            if (secondPaint==null){
                secondPaint = new Paint();
                secondPaint.setAntiAlias(true);
                secondPaint.setStyle(Paint.Style.FILL);
                arcRect = new RectF();
            }

            secondPaint.setColor(Color.parseColor(this.secondColor));
        } else {
            secondPaint = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses getWidth() / 2 for both x and y with integer division: width 25 gives
        // centre 12. With radius 12 the arc bounds are 0 to 24.
        if (secondPaint == null) {
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius, firstPaint);
        } else {
            arcRect.left = getWidth() / 2 - radius;
            arcRect.top = getWidth() / 2 - radius;
            arcRect.right = getWidth() / 2 + radius;
            arcRect.bottom = getWidth() / 2 + radius;
            // Angles run clockwise from the 3 o'clock position. Starting at 180 and sweeping 180
            // covers the top half, and 0 to 180 covers the bottom half. Because the paints use
            // FILL, each arc is drawn as a filled half-disc.
            canvas.drawArc(arcRect, 180, 180, false, firstPaint);
            canvas.drawArc(arcRect, 0, 180, false, secondPaint);
        }
    }
}
