/*
 * Data for one detail-page row, view kind 3, about one car series; its market entry and tags are
 * small nested holders.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** A car series named in an article, with its price and tags. */
public class RelevantCar implements INewDetailData {
    public String saleState;
    public String serialName;
    /**
     * A single CarMarket: a numeric type paired with a display string.
     */
    public CarMarket carMarket;
    public int serialId;
    public String reducePrice;
    public String priceRange;
    public String imageUrl;
    /**
     * Each ModelTag carries its own type, id and text; the list is null until set.
     */
    public List<ModelTag> modelTags;


    public static class CarMarket {
        public int type;
        public String value;
    }

    public static class ModelTag {
    public int type;
    public int id;
    public String value;

    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
