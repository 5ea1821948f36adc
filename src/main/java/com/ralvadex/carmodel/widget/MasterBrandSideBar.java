/*
 * Vertical letter index that draws one letter per equal slice of its height and reports the letter
 * under the finger as it moves. The letter array is static, so updateLetters changes what every
 * instance draws; it rebuilds the array from the masters' distinct non-empty initials in sorted
 * order. Touches highlight the chosen letter, notify the listener once per change and show the
 * letter in an optional hint view. Lifting or cancelling clears the selection and hides the hint.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.bean.car.Master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasterBrandSideBar extends View {

    /**
     * Because this is static and replaced wholesale by updateLetters, every instance of this view
     * shares it.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener touchListener;
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    private TextView hintView;

    public MasterBrandSideBar(Context context) {
        super(context);
    }

    public MasterBrandSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterBrandSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The list must be non-null. Duplicates are skipped with a linear contains check, and the sort
     * uses String's natural order, so lowercase initials would follow uppercase ones.
     */
    public void updateLetters(List<Master> masters) {
        List<String> temp  = new ArrayList<>();

        for (Master master : masters) {
            if (!TextUtils.isEmpty(master.initial) && !temp.contains(master.initial)) {
                temp.add(master.initial);
            }
        }
        Collections.sort(temp);

        String[] newLetters = new String[temp.size()];
        temp.toArray(newLetters);
        letters = newLetters;
        invalidate();
    }


    public void setTextView(TextView textView) {
        hintView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slice, and the integer division leaves any remainder unused at
        // the bottom. An empty index draws nothing.
        if (letters.length == 0) {
            return;
        }
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // Paint is reset after each letter, so every pass sets its full style again and the
            // selected color never carries over to the next letter.
            paint.setColor(Color.rgb(64,64,64));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(24);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // The baseline sits at the bottom of each slice. A 520-pixel view with 26 letters has
            // 20-pixel slices, so the letter at index 2 is drawn at y 60.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Maps the touch y to a slice: y 130 on a 520-pixel view with 26 letters gives 6.5,
        // truncated to 6. A touch just above the top truncates toward zero and lands on 0; other
        // out-of-range values are rejected below.
        final int currentChoose = (int) (y / getHeight() * letters.length);

        switch (action) {
            // ACTION_UP and ACTION_CANCEL clear the selection. Every other action takes the
            // default branch.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.parseColor("#00000000"));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.carmodel_sidebar_bg_select_car);
                // The listener and hint fire only when the slice changes, so dragging within one
                // letter reports it once. Because up and cancel reset the index to -1, touching
                // the same letter again reports it anew.
                if (oldChoose != currentChoose) {
                    if (currentChoose >= 0 && currentChoose < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[currentChoose]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[currentChoose]);
                            hintView.setVisibility(VISIBLE);
                        }
                        selectedIndex = currentChoose;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }

}
