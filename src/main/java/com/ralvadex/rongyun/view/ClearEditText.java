/*
 * Text field that shows a clear icon as its right compound drawable while it holds text, and
 * empties itself when that icon area is pressed. A TextWatcher calls updateClearDrawable after
 * every edit, including the setText("") done on a press, so the icon hides as soon as the field is
 * empty.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        clearDrawable = ResourceUtils.getDrawable(R.drawable.rong_ic_close);
        // Sets the initial state; with no text the right drawable is set to null, replacing any
        // right drawable given in XML.
        updateClearDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearDrawable();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int eventX = (int) event.getX();
            // The hit zone is the right compound padding, which covers the icon, its drawable
            // padding and the right padding: a width of 300 with compound padding 48 reacts to x
            // from 252 to 299. The event still goes to super afterwards.
            if (eventX >= getWidth() - getCompoundPaddingRight() && eventX < getWidth()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void updateClearDrawable() {
        // Entries are left, top, right and bottom; only the right one is swapped, and all are
        // re-laid at their intrinsic sizes.
        Drawable[] arrDrawables = getCompoundDrawables();
        if (length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(arrDrawables[0], arrDrawables[1], clearDrawable, arrDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(arrDrawables[0], arrDrawables[1], null, arrDrawables[3]);
        }
    }
}
