package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.view.SearchSerialCardView;

/**
 * The series card of the fast search's "all" results. It keeps the last card it bound, whose
 * state tells whether the page's bottom bar shows.
 */
public class SerialItemBinder extends MultiTypeItemBinder<SearchSerialBean, BaseWrapperMultiTypeViewHolder> {

    private SearchSerialCardView cardView;

    public SerialItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseWrapperMultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BaseWrapperMultiTypeViewHolder(getContext(), new SearchSerialCardView(getContext()));
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchSerialBean item) {
        cardView = (SearchSerialCardView) holder.itemView;
        cardView.setData(item, "search", "quanbu", new String[]{SearchKeyword.getInstance().getKeyword()});
    }

    /** The bottom bar's visibility as the bound series card gives it; GONE before any card. */
    public int getFloatVisibility() {
        return cardView == null ? View.GONE : cardView.shouldShow();
    }
}
