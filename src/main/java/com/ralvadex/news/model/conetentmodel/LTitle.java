/*
 * Carries an article title with its publish time and mode, and renders them through LTitleView at
 * full width with a 24dp top margin.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.LTitleView;

public class LTitle implements INewDetailData {
    public String content;
    public String publishTime;
    public int publishMode;

    public LTitle() {
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        LTitleView contentView = new LTitleView(context);
        contentView.setDataToView(this);
        return contentView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        layoutParams.topMargin = ResUtils.dp2px(24);
        // The bottom margin is set to zero explicitly, so any bottom margin already in the params
        // is cleared.
        layoutParams.bottomMargin = ResUtils.dp2px(0);
    }
}
