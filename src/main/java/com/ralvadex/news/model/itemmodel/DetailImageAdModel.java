/*
 * Detail-page image ad row, wrapping one AdBean. Its view type 1000 keeps it apart from the small
 * ids (1, 5, 10, 13, 20, 24) used by the other rows here.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

/** An image ad row of a detail page. */
public class DetailImageAdModel implements INewDetailData {
    public AdBean adBean;

    @Override
    public int getViewType() {
        return 1000;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
