package com.ralvadex.taoche.widget.supperadapter;

import android.view.View;

/** A tap on a row of a {@link SuperAdapter}: the row's view, its view type and its data index. */
public interface OnItemClickListener2 {
    void onItemClick(View itemView, int viewType, int position);
}
