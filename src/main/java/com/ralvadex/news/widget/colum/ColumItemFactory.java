package com.ralvadex.news.widget.colum;

import android.content.Context;

/** Makes the item view of each column grid view type (the default item for all). */
public final class ColumItemFactory {

    private ColumItemFactory() {
    }

    public static ColumItemView create(Context context, int viewType) {
        return new ItemColumViewDefault(context);
    }
}
