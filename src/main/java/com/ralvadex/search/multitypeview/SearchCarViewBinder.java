/*
 * Binds a SearchCarBean into a SearchCarTypeView built in code, with the current keyword from
 * SearchKeyword for marking. A tap opens the series detail page.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.view.SearchCarTypeView;

/**
 * A series row of the fast search's new-car results; a tap opens the series.
 */
public class SearchCarViewBinder extends MultiTypeItemBinder<SearchCarBean, BaseWrapperMultiTypeViewHolder> {

    public SearchCarViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Never inflated: onCreateViewHolder builds the view itself.
        return 0;
    }

    @NonNull
    @Override
    public BaseWrapperMultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BaseWrapperMultiTypeViewHolder(getContext(), new SearchCarTypeView(getContext()));
    }

    /**
     * The keyword is read at bind time, so rows bound after a new search carry the new keyword.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchCarBean item) {
        ((SearchCarTypeView) holder.itemView).bindData(item, new String[]{SearchKeyword.getInstance().getKeyword()});
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    // The numeric serialId is passed as text; navigation runs only from an
                    // Activity context.
                    SearchNavigator.openSerialDetail((Activity) getContext(), String.valueOf(item.serialId), item.serialName);
                }
            }
        });
    }
}
