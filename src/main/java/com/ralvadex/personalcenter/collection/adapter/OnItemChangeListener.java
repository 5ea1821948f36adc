package com.ralvadex.personalcenter.collection.adapter;

import android.view.View;

/** A choice of an interest page was tapped (the view may be null when no view was tapped). */
public interface OnItemChangeListener {
    void onItemClick(View view);
}
