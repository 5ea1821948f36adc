package com.ralvadex.search.superadapter;

import android.view.View;

/** A tap on a row of a {@link SuperAdapter}: the row's view, its view type and its data index. */
public interface OnItemClickListener {
    void onItemChildClick(View itemView, int viewType, int position);
}
