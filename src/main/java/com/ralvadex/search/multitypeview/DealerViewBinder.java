/*
 * Binds a dealer row (name, address, price). A tap opens the series' price page, using the series
 * id given through setPageInfo.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.search.bean.SearchDealerBean;
import com.ralvadex.search.utils.SearchNavigator;

/**
 * A dealer row under the "经销商" tab of a series card; a tap opens the series' price page.
 */
public class DealerViewBinder extends RowBinder<SearchDealerBean> {

    /**
     * One value serves all rows of this binder. It is read when a row is tapped, not when it is
     * bound, and stays null until setPageInfo is called.
     */
    private String serialId;
    private String refererPage;
    private String pageSource;

    public DealerViewBinder(Context context) {
        super(context);
    }

    public void setPageInfo(String serialId, String refererPage, String pageSource) {
        this.serialId = serialId;
        this.refererPage = refererPage;
        this.pageSource = pageSource;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchDealerBean item) {
        setRow(holder, orEmpty(item.dealerName), item.address, item.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can navigate; otherwise the tap is ignored. The dealer
                // name goes along with the series id.
                if (getContext() instanceof Activity) {
                    SearchNavigator.openNakedCarPrice((Activity) getContext(), serialId, item.dealerName, 0);
                }
            }
        });
    }
}
