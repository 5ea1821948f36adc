/*
 * Fills a row for a used-car listing and sets a tap that opens the listing through
 * SearchNavigator. The row has a name, a line of purchase date, mileage in 万公里 and city, and a
 * price in 万. pageSource, sent with the tap, stays null until setPageInfo is called.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.utils.NumberUtils;

/**
 * A used car under the "二手车" tab of a series card; a tap opens the listing.
 */
public class UsedCarViewBinder extends RowBinder<TaoCheUsedCarListBean> {

    private String refererPage;
    private String pageSource;

    public UsedCarViewBinder(Context context) {
        super(context);
    }

    public void setPageInfo(String refererPage, String pageSource) {
        this.refererPage = refererPage;
        this.pageSource = pageSource;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final TaoCheUsedCarListBean item) {
        // The full name is used when it is non-empty; otherwise carName is used, with null
        // becoming empty.
        final String name = TextUtils.isEmpty(item.carFullName) ? orEmpty(item.carName) : item.carFullName;
        // An empty disPlayPrice passes null as the price text. A price of "12.5" is passed as
        // "12.5万".
        setRow(holder, name, orEmpty(item.buyCarDate_New) + " " + NumberUtils.formatToWan(item.drivingMileage) + "万公里 " + orEmpty(item.cityName),
                TextUtils.isEmpty(item.disPlayPrice) ? null : item.disPlayPrice + "万");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can open the listing; with any other context the tap
                // does nothing.
                if (getContext() instanceof Activity) {
                    SearchNavigator.openUsedCar((Activity) getContext(), item.ucarID, name, item.disPlayPrice,
                            item.financialPrice, pageSource);
                }
            }
        });
    }
}
