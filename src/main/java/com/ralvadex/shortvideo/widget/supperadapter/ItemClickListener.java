package com.ralvadex.shortvideo.widget.supperadapter;

import android.view.View;

/** A row of a SuperAdapter was tapped (its view, its position, and the position again as viewType). */
public interface ItemClickListener {
    void onItemClick(View view, int position, int viewType);
}
