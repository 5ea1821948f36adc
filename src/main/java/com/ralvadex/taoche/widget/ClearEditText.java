/*
 * EditText with a clear icon in its right compound drawable slot. Focus and text listeners show
 * the icon only while the field has focus and holds text, and a touch released over the icon's
 * column empties the field. The icon drawable is resolved once in init and then swapped in or out
 * of the slot, with the other three drawables kept as they are.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.taoche.R;

/**
 * Function : 自带清楚键和焦点处理的EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;

    private boolean flag = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        //获取EditText的drawableRight,如果没有设置我们就使用默认的图片
        clearDrawable = getCompoundDrawables()[2];
        // setBounds is needed because setCompoundDrawables draws with the drawable's own bounds.
        // In the layout editor init returns early, so no icon is set up there.
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(R.drawable.taoche_qingchu);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from where the total right padding, which includes the
                // drawable, begins, up to the inner edge of the plain right padding. For example,
                // with width 600, paddingRight 20 and totalPaddingRight 80, the field clears for x
                // between 520 and 580. The check applies only while the icon is in the slot, and
                // the event still reaches super.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The stored focus lets onTextChanged ignore changes made while the field is unfocused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清楚图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生改变的时候回调的方法
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int count,
            int after) {
        // Clearing through setText("") lands here with length 0, which hides the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

}
