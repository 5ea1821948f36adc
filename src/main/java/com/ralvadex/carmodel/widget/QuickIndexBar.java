/*
 * Vertical letter strip that splits its height into equal bands, draws one centered letter per
 * band and reports which letter a finger is over. The band height set in onSizeChanged or
 * setLetterArr is what both onDraw and onTouchEvent divide by, and selectedIndex ties touch to
 * drawing by switching that letter to the pressed color until the finger lifts.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class QuickIndexBar extends View {
    /**
     * index letters, "#" and A-Z
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * view height / number of letters
     */
    private float sectionHeight;//区块高度
    /**
     * horizontal center, x position of the drawn letters
     */
    private float centerX;
    int colorDefault = 0xff000000;//默认文字颜色，黑色
    int colorPressed = 0xff888888;//按下文字颜色 灰色
    int textSize = 30;//默认文字大小
    /**
     * -1 means no letter is pressed; onTouchEvent sets it from the touched band and resets it to
     * -1 on release.
     */
    int selectedIndex = -1;//当前选中项的下标
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickIndexBar(Context context) {
        this(context,null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(context.getResources().getColor(R.color.carmodel_c_646464));
        paint.setTextSize(DensityUtil.dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set on size change, and again when a new letter array is set.
        sectionHeight = getMeasuredHeight() * 1.0f / letters.length;
        centerX = getMeasuredWidth()/2;
    }

    public void setLetterArr(String[] letterArr) {
        this.letters = letterArr;
        // Recomputing here keeps hit-testing and drawing in step with the new letter count without
        // waiting for a resize; for example 540px over 27 letters gives 20px bands.
        sectionHeight = getMeasuredHeight() * 1.0f / letters.length;
        requestFocus();
        invalidate();
    }

    public void setColorDefault(@ColorInt int color){
        this.colorDefault = color;
        invalidate();
    }

    public void setColorPressed(@ColorInt int color){
        this.colorPressed = color;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.length; i++) {
            String text = letters[i];
            // Example: with 20px bands and a 10px-high glyph, letter 2 gets baseline 10 + 5 + 40 =
            // 55, centering it in its band; textHeight / 2 is integer division.
            int textHeight = measureTextHeight(text);//根据文字高度，计算文字绘制位置
            //文字的纵坐标 = 区块纵坐标 + 区块高度/2 + 文字高度/2
            float textY = sectionHeight / 2 + textHeight / 2 + i * sectionHeight;
            paint.setColor(i == selectedIndex? colorPressed : colorDefault);
            canvas.drawText(text,centerX,textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //1.根据触摸位置的y坐标，计算出选中item的下标
                int selectedIndex = (int) (event.getY() / sectionHeight);
                // Dividing y by the band height and truncating picks the band, e.g. y=45 with 20px
                // bands is index 2, and a touch just above the top (y between -20 and 0) truncates
                // to 0. The listener fires only when the index changes and lies inside the array,
                // so dragging within one band or past either end sends nothing.
                if (selectedIndex != this.selectedIndex) {
                    this.selectedIndex = selectedIndex;
                    if(this.selectedIndex>=0 && this.selectedIndex<letters.length) {
                        //2.根据下标对应出对应的字母
                        String text = letters[this.selectedIndex];
                        if(listener != null){
                            listener.onLetterChanged(text);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and tells the listener the drag has
                // ended.
                this.selectedIndex = -1;
                if(listener != null){
                    listener.onTouchReleased();
                }
                break;
        }
        invalidate();
        // Returning true for every action keeps this view receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    /**
     * measure text height
     */
    private int measureTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public interface OnLetterChangeListener{
        void onLetterChanged(String letter);
        void onTouchReleased();
    }

    OnLetterChangeListener listener;

    public void setOnLetterChangeListener(OnLetterChangeListener listener){
        this.listener = listener;
    }
}
