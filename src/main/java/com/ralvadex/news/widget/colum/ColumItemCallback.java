package com.ralvadex.news.widget.colum;

import android.content.Context;

import com.ralvadex.news.untils.LoginHelper;

/** What the items of a column grid do when tapped: open their page (a link). */
public class ColumItemCallback {

    public void onItemClick(Context context, String url, int position) {
        LoginHelper.openUrl(url, context);
    }
}
