/*
 * Data for one detail-page row, view kind 8, holding a list of NewsRecommend items.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The other videos of the same collection, under a video. */
public class PointVideoModel implements INewDetailData {
    /**
     * Each entry is itself an INewDetailData of view kind 15, carrying its own video qualities and
     * cover.
     */
    public List<NewsRecommend> mList;

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
