/*
 * Holds one car series' inquiry card data and builds its detail view. setData copies the five
 * fields from a DetialImageCar, generateView hands this object and an optional callback to a new
 * DetialImageInqueryView, and onLayoutParams stretches the view to full width.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.DetialImageInqueryView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class DetialInqueryImageCar implements INewDetailData {
    public int serialId;
    public String serialName;
    public String brandLogo;
    public String priceRange;
    public String enquiryLink;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        NewsDetailCallback mNewDerailEvent = null;
        // The callback is taken only from the last argument, and only when it is a
        // NewsDetailCallback; in every other case, including null or empty args, the view is bound
        // with a null callback.
        if (args != null && args.length > 0) {
            if (args[args.length - 1] instanceof NewsDetailCallback) {
                mNewDerailEvent = (NewsDetailCallback) args[args.length - 1];
            }
        }
        DetialImageInqueryView detialImageInqueryView = new DetialImageInqueryView(context);
        detialImageInqueryView.bindData(this, mNewDerailEvent);
        return detialImageInqueryView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }

    /**
     * A null source leaves every field at its current value instead of clearing them.
     */
    public void setData(DetialImageCar data) {
        if (data == null) return;
        serialId = data.serialId;
        serialName = data.serialName;
        brandLogo = data.brandLogo;
        priceRange = data.priceRange;
        enquiryLink = data.enquiryLink;
    }
}
