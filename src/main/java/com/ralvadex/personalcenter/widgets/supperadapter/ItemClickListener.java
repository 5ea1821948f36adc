package com.ralvadex.personalcenter.widgets.supperadapter;

import android.view.View;

/** A tap on a row of a {@link SuperAdapter}: the row's view, its view type and its data index. */
public interface ItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
