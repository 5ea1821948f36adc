/*
 * A ScrollView whose height is limited by the news_scroll_height attribute, which onMeasure
 * converts with ResourceUtils.dpToPx and applies as an AT_MOST bound.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class ScrollViewLayout extends ScrollView {
    private int scrollHeight;

    public ScrollViewLayout(Context context) {
        super(context);
    }

    public ScrollViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ScrollViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.news_scrollview);
        // A missing attribute gives 0. The one-argument constructor skips this method, so
        // scrollHeight stays 0 and the AT_MOST bound in onMeasure caps the height at zero.
        scrollHeight = attributes.getInteger(R.styleable.news_scrollview_news_scroll_height, 0);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is capped at the configured dp value
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ResourceUtils.dpToPx(scrollHeight), MeasureSpec.AT_MOST));
    }

}
