package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that carries the item it stands for (a filter value, a head tab's entry).
 */
public class WrapperTextView<T> extends AppCompatTextView {
    private T wrapperData;
    /** Whether the entry it stands for exists on the page (a head tab with content). */
    private boolean exist;

    public WrapperTextView(Context context) {
        super(context);
    }

    public WrapperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getWrapperData() {
        return wrapperData;
    }

    public void setWrapperData(T wrapperData) {
        this.wrapperData = wrapperData;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
