/*
 * Detail-page row that carries only a title, for the bar above the recommendations under a video.
 * It reports the fixed view type 19.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The bar titling the recommendations under a video. */
public class RelevantRecommendBarBean implements INewDetailData {
    /**
     * Null until set.
     */
    public String title;

    @Override
    public int getViewType() {
        return 19;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
