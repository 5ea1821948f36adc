/*
 * Plain view that is 1 pixel tall and stretched to its parent's width, for use as a thin divider
 * between sub-items. Its look comes only from whatever background is set on it.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 描述: 资讯列表二级分割线
 */

public class ItemNewsSubDivederView extends View {
    public ItemNewsSubDivederView(Context context) {
        super(context);
        initView(context);
    }

    public ItemNewsSubDivederView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemNewsSubDivederView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // LinearLayout params with a height of 1 pixel, not 1dp, so the line stays one device
        // pixel thick at every screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        setLayoutParams(layoutParams);
    }
}
