/*
 * Data for one detail-page row, reported as view kind 25, tying a news id and type to a list of
 * car entries.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import com.ralvadex.news.model.RelevantCarModel;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The see-more-cars row of an article's related cars. */
public class NewsDetialMoreCar implements INewDetailData {
    public String newsId;
    public String type;
    public String percentTitle;
    /**
     * Elements are the nested CarModel of RelevantCarModel, not this package's RelevantCar.
     */
    public List<RelevantCarModel.CarModel> list;

    @Override
    public int getViewType() {
        return 25;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
