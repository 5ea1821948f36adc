/*
 * Passes its arguments straight to ScrollAbleLayoutManager and adds nothing, so all scrolling
 * behaviour comes from that parent class.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;

import com.ralvadex.carmodel.widget.param.ScrollAbleLayoutManager;

/**
 * The parameter compare lists' layout manager: a ScrollAbleLayoutManager.
 */
public class ScrollLayoutManager extends ScrollAbleLayoutManager {

    public ScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
