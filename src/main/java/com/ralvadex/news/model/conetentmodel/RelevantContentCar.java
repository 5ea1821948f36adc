/*
 * Holds a related car series' id, name, cover, prices and inquiry link, and renders them with
 * ReavlantCarView at full width. generateView binds the view with this object and an optional
 * NewsDetailCallback taken from the last argument.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.ReavlantCarView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class RelevantContentCar implements INewDetailData {
    public int serialid;
    public String name;
    public String coverurl;
    public String price;
    public String priceGuide;
    public String enquiryLink;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        NewsDetailCallback mNewDerailEvent = null;
        // When args is null, empty, or ends with another type, the view is bound with a null
        // callback.
        if (args != null && args.length > 0) {
            if (args[args.length - 1] instanceof NewsDetailCallback) {
                mNewDerailEvent = (NewsDetailCallback) args[args.length - 1];
            }
        }
        ReavlantCarView reavlantCarView = new ReavlantCarView(context);
        reavlantCarView.bindData(this, mNewDerailEvent);
        return reavlantCarView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }

}
