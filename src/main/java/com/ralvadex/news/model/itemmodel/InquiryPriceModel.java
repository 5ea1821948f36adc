/*
 * Data for one detail-page row about a single car series, set through public fields and reported
 * as view kind 26.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The price-inquiry row of a car named in an article. */
public class InquiryPriceModel implements INewDetailData {
    public String imageUrl;
    public String serialName;
    public String reducePrice;
    /**
     * Series id as an int, the same form RelevantCar.serialId uses; the name and price are
     * strings.
     */
    public int serialId;
    public String schema;

    @Override
    public int getViewType() {
        return 26;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
