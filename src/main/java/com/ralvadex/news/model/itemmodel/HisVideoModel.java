/*
 * Data for one detail-page row, filled in through public fields; getViewType answers the fixed
 * kind 17 for it.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import com.ralvadex.news.model.HisVideoBean;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The row of videos the user watched, under a video. */
public class HisVideoModel implements INewDetailData {
    /**
     * Holds HisVideoBean items, the same element type that NewsDetailApi.getVideoHistory answers
     * in its list.
     */
    public List<HisVideoBean> mList;
    public String mSelectVideoId;
    public int mVideoType;

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
