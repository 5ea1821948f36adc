/*
 * Carries a partner article's dealer data as a detail item under view type 24. It builds no view
 * of its own, since generateView returns null, and it leaves layout params as given.
 */
package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
/** The dealer of a partner article. */
public class VendorModel implements INewDetailData {
    public String mainBrandLogoUrl;
    public String vendorName;
    public String scPic;
    public String scName;
    public String callCenterNumber;
    public String vendorId;
    public int imUserId;
    public int isIM;
    public String vendorSerialNames;
    public String newsId;
    public String vendorBizModeStr;
    public String saleRegionType;
    public int sellR;
    public String jtl;
    public String distance;
    public String vendorSaleAddr;

    @Override
    public int getViewType() {
        // 24 is the view-type id for dealer rows; the ids must differ between row kinds.
        return 24;
    }

    @Override
    public View generateView(Context context, Object... args) {
        // No view is made from this model here; callers receive null.
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
