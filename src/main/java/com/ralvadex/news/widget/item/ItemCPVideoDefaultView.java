/*
 * Supplies a ContinuousPlayItem with no content of its own: an empty LinearLayout that returns
 * itself as its view and ignores every bindData call.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.model.IContinuousPlayData;

/**
 * 连播默认
 */

public class ItemCPVideoDefaultView extends LinearLayout implements ContinuousPlayItem {


    public ItemCPVideoDefaultView(Context context) {
        this(context, null);
    }

    public ItemCPVideoDefaultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Nothing from index, data or the listener is kept, so this item shows nothing and reacts to
     * no taps.
     */
    @Override
    public void bindData(int index, IContinuousPlayData data, ContinuousPlayListener
            videoAdapter) {

    }
}
