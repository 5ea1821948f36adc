package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A block of an article's content: it makes its own view and sets that view's margins.
 */
public interface INewDetailData {

    int getViewType();

    View generateView(Context context, Object... args);

    void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams);
}
