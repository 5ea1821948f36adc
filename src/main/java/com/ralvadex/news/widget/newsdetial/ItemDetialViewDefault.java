/*
 * Provides a blank detail row: it accepts any data and any theme without changing anything and
 * returns itself as its view, which gives the list an empty LinearLayout for such items.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class ItemDetialViewDefault extends LinearLayout implements INewsDetailView {
    public ItemDetialViewDefault(Context context) {
        super(context);
    }

    public ItemDetialViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDetialViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {

    }

    @Override
    public void setViewTheme(int mode) {
        //do nothing
    }

    @Override
    public View getView() {
        return this;
    }
}
