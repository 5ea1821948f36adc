/*
 * Binds a style row (year and name, guide price, dealer price). A tap opens the series' style list
 * for the series set by setSerial.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.search.bean.SearchStyleBean;
import com.ralvadex.search.utils.SearchNavigator;

/**
 * A style row under the "车款" tab of a series card; a tap opens the series' styles.
 */
public class SearchStyleViewBinder extends RowBinder<SearchStyleBean> {

    /**
     * Shared by all rows and read at tap time; null until setSerial is called.
     */
    private String serialId;
    private String serialName;

    public SearchStyleViewBinder(Context context) {
        super(context);
    }

    public void setSerial(String serialId, String serialName) {
        this.serialId = serialId;
        this.serialName = serialName;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchStyleBean item) {
        // A null price hides its line, but an empty one still shows its label. A missing year
        // leaves a leading space, e.g. a null year and the name "1.5T" give " 1.5T".
        setRow(holder, orEmpty(item.year) + " " + orEmpty(item.carName),
                item.referPrice == null ? null : "指导价 " + item.referPrice,
                item.dealerPrice == null ? null : "经销商报价 " + item.dealerPrice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    SearchNavigator.openMoreModels((Activity) getContext(), serialId, serialName);
                }
            }
        });
    }
}
