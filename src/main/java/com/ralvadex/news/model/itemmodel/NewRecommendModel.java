/*
 * Data for one detail-page row, reported as view kind 4, whose whole content sits in a single
 * list.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** The related-news block under an article. */
public class NewRecommendModel implements INewDetailData {
    /**
     * Raw List with no element type, so callers must cast whatever they read from it.
     */
    public List mList;

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
