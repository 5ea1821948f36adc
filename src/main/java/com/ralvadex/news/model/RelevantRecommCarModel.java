/*
 * Detail-page row listing the cars recommended under an article, reported as view type 27. Unlike
 * the programme rows it is not Serializable, so Java serialization fails on any object graph that
 * contains it.
 */
package com.ralvadex.news.model;

import android.content.Context;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

/** The recommended cars under an article. */
public class RelevantRecommCarModel implements INewDetailData {
    public String mId;
    public List<RelevantRecommCar> mList;
    public int mType;
    public int mUserId;


    /**
     * One recommended car: series fields held as strings, plus an AdBean that an entry may carry.
     */
    public static class RelevantRecommCar {
    public String saleState;
    public String schema;
    public String serialId;
    public AdBean adBean;
    public String imageUrl;
    public String serialName;
    public String priceRange;

    }

    @Override
    public int getViewType() {
        return 27;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
