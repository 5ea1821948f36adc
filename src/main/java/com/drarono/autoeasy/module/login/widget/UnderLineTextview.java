/*
 * A TextView that draws its own underline under each laid-out line, after the normal text has been
 * drawn. Colour and thickness come from the carservice_UnderlineTextView attributes, defaulting to
 * red and 2dp, and the setters update either value and redraw. For each line, the underline runs
 * from the first character's x position to the last character's x position plus the first
 * character's width.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

import com.drarono.autoeasy.module.login.R;

public class UnderLineTextview extends AppCompatTextView {

    private int  underlineColor;
    private Rect textBounds;
    private float underlineHeight;
    /**
     * lineStart through lineRight are scratch values recomputed for every line on each draw; they
     * hold nothing between frames.
     */
    private int   lineStart;
    private int   lineEnd;
    private float lineLeft;
    private float charWidth;
    private float lineRight;
    private Paint paint;
    /**
     * Recycled at the end of readAttributes, so it must not be read after construction.
     */
    private TypedArray styledAttrs;
    private float density;

    public UnderLineTextview(Context context) {
        this(context, null);
    }

    public UnderLineTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        density = context.getResources().getDisplayMetrics().density;
        styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.carservice_UnderlineTextView, defStyleAttr, 0);
        underlineColor = styledAttrs.getColor(R.styleable.carservice_UnderlineTextView_carservice_underline_color, Color.RED);
        // The default is converted to pixels by hand: at density 3 the line is 6px thick.
        underlineHeight = styledAttrs.getDimension(R.styleable.carservice_UnderlineTextView_carservice_underline_height, 2 * density);
        styledAttrs.recycle();
        textBounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the underline is painted on top of it.
        super.onDraw(canvas);
        paint.setColor(underlineColor);
        paint.setStrokeWidth(underlineHeight);
        int count = getLineCount();
        final Layout layout = getLayout();

        for (int i = 0; i < count; i++) {
            // Returns the line's baseline y and fills textBounds, which is not read afterwards.
            int baseLine = getLineBounds(i, textBounds);
            lineStart = layout.getLineStart(i);
            lineEnd = layout.getLineEnd(i);
            lineLeft = layout.getPrimaryHorizontal(lineStart);
            // The first character's width stands in for the last character's width; with the line
            // starting at x=0, the second character at 30 and the last at 300, the line ends at
            // 330.
            charWidth = layout.getPrimaryHorizontal(lineStart + 1) - lineLeft;
            lineRight = layout.getPrimaryHorizontal(lineEnd - 1) + charWidth;
            // The line sits four thicknesses below the baseline, so a 6px stroke is drawn 24px
            // below it.
            canvas.drawLine(lineLeft, baseLine + 4 * underlineHeight, lineRight, baseLine + 4 * underlineHeight, paint);
        }
    }

    public int getUnderLineColor() {
        return underlineColor;
    }

    public void setUnderLineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    /**
     * Despite its name, this reads the underline thickness, the same value the stroke width is set
     * from in onDraw.
     */
    public float getStrokeWidth() {
        return underlineHeight;
    }

    public void setStrokeWidth(float underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }
}
