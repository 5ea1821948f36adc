/*
 * Adds nothing to AppCompatTextView: its three constructors pass their arguments straight through,
 * so layouts can declare it and it acts as a plain text view.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带标签前缀的问题标题行
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
