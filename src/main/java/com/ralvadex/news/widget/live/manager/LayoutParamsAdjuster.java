package com.ralvadex.news.widget.live.manager;

import android.view.ViewGroup;

/** A view that sets its own layout params before it is placed (in a view group or a window). */
public interface LayoutParamsAdjuster {
    ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams layoutParams);
}
