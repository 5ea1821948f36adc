/*
 * Vertical index strip that draws a column of letters, each centered in an equal slice of the
 * view's height, and turns touches into letter selections. onSizeChanged and setLetterArr derive
 * the slice height from the letter count; onDraw lays the letters out by it, and onTouchEvent
 * divides the touch y by it to pick an index. The listener hears each newly entered letter and the
 * end of the gesture, and the touched letter is drawn in the pressed color.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.taoche.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Function : 右侧快速预览条
 */

public class QuickIndexBar extends View {

    private String letters[] = new String[] { "#", "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z" };

    private Paint paint;
    private float letterHeight;
    private float centerX;

    @ColorInt
    int colorDefault = Color.BLACK;
    @ColorInt
    int colorPressed = Color.GRAY;
    int textSize = 30;
    /**
     * -1 means no letter is touched; an out-of-range index may also be stored here while the
     * finger is beyond the letters.
     */
    int currentIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    public QuickIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.taoche_c_646464));
        paint.setTextSize(DensityUtil.dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each letter gets an equal share of the height; for example, 540 px over the 27 default
        // letters gives 20 px.
        letterHeight = getMeasuredHeight() * 1.0f / letters.length;
        centerX = getMeasuredWidth() / 2;
    }

    public void setLetterArr(String[] letters){
        this.letters = letters;
        // Recomputed here because onSizeChanged fires only when the size changes, not when the
        // letters do.
        letterHeight = getMeasuredHeight() * 1.0f / letters.length;
        requestFocus();
        invalidate();
    }

    public void setColorDefault(@ColorInt int colorDefault) {
        this.colorDefault = colorDefault;
        invalidate();
    }

    public void setColorPressed(@ColorInt int colorPressed) {
        this.colorPressed = colorPressed;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // Given in pixels, and replaces the 12 dp set in the constructor.
        paint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for(int i = 0; i < letters.length; ++i){
            String letter = letters[i];
            int measureTextHeight = measureTextHeight(letter);
            // Text is drawn on its baseline, so adding half the glyph height centers it in the
            // slice: with a 20 px slice and a 14 px tall letter, row 0 sits at 17 and row 1 at 37.
            float centerY = letterHeight / 2 + measureTextHeight / 2;
            float centerPosY = centerY + letterHeight * i;

            // The color is set per letter on every draw, so the color set in the constructor is
            // replaced by colorDefault or colorPressed.
            paint.setColor(i == currentIndex ? colorPressed : colorDefault);
            canvas.drawText(letter, centerX, centerPosY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px slices, y = 45 gives index 2, which is "B" in the default set. The
                // cast truncates toward zero, so a touch up to one slice above the top still maps
                // to index 0.
                int dstIndex = (int) (event.getY() / letterHeight);
                // The listener fires only when the finger enters a different slice, and only for
                // an index inside the array.
                if(dstIndex != currentIndex){
                    currentIndex = dstIndex;
                    if(currentIndex >= 0 && currentIndex < letters.length){
                        String letter = letters[currentIndex];
                        if(letterChangeListener != null){
                            letterChangeListener.onLetterSelected(letter);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if(letterChangeListener != null){
                    letterChangeListener.onLetterTouchUp();
                }
                break;
        }
        invalidate();
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    private int measureTextHeight(String text){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    LetterChangeListener letterChangeListener;

    public void setOnLetterChangeListener(LetterChangeListener listener){
        this.letterChangeListener = listener;
    }
    public interface LetterChangeListener {
        void onLetterSelected(String letter);
        void onLetterTouchUp();
    }
}
