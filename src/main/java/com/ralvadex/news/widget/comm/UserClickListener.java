package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.view.View;

/** A tap on a user's name or avatar, heard with the page it happened on. */
public abstract class UserClickListener implements View.OnClickListener {
    protected final Activity activity;

    public UserClickListener(Activity activity) {
        this.activity = activity;
    }

    public abstract void onUserClick(View view);

    @Override
    public void onClick(View view) {
        onUserClick(view);
    }
}
