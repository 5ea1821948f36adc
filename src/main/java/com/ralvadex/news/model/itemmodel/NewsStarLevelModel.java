/*
 * Wraps one StarLevelFooterBean as a detail-page row of view kind 31.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.StarLevelFooterBean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The star-rating row of a review video or article. */
public class NewsStarLevelModel implements INewDetailData {
    /**
     * Same type that NewsDetailApi.getStarLevel and rate answer, so either result can be placed
     * here without conversion.
     */
    public StarLevelFooterBean starlevel;

    @Override
    public int getViewType() {
        return 31;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
