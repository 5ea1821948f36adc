/*
 * Binds the title-only "see all" row. A tap opens either the used-car list or the series page,
 * depending on the bean's tab number, using the series name from setCarBean when one was set.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchLookMoreBean;
import com.ralvadex.search.utils.SearchNavigator;

/**
 * The "see all" row at the end of a series card's tab: the used-car tab opens the series' used
 * cars, the others the series page.
 */
public class SearchLookMoreViewBinder extends RowBinder<SearchLookMoreBean> {

    /**
     * The tab number of the used-car tab; any other number opens the series page.
     */
    private static final int TAB_USED_CAR = 5;
    private SearchCarBean carBean;

    public SearchLookMoreViewBinder(Context context) {
        super(context);
    }

    public void setCarBean(SearchCarBean carBean) {
        this.carBean = carBean;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchLookMoreBean item) {
        // Only the title line shows; the description and extra lines are hidden.
        setRow(holder, orEmpty(item.title), null, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an Activity context the tap does nothing.
                if (!(getContext() instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) getContext();
                // The card's bean wins over the row's own name. It is read at tap time, so a later
                // setCarBean also changes the name for rows already bound.
                String serialName = carBean != null ? carBean.serialName : item.serialName;
                if (item.tab == TAB_USED_CAR) {
                    SearchNavigator.openUsedCar(activity, "brandid", item.serialId, serialName);
                } else {
                    SearchNavigator.openSerialDetail(activity, item.serialId, serialName);
                }
            }
        });
    }
}
