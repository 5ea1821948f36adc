package com.ralvadex.personalcenter.widgets.supperadapter;

import android.view.View;

/** A long press on a row of a {@link SuperAdapter} (the draft box deletes the pressed draft). */
public interface OnDraftItemLongClickListener {
    void onItemLongClick(View itemView, int viewType, int position);
}
