/*
 * Binds a SearchWordBean as a block of word chips through SearchWordBinder.bindWords, plus a clear
 * button. Taps on a chip and on clear both go to the OnHistoryClickListener, which must not be
 * null because neither tap checks it.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchWordBean;

/**
 * The history block of the fast search page: its words as chips and a button clearing them.
 */
public class SearchHistoryBinder extends MultiTypeItemBinder<SearchWordBean, BaseWrapperMultiTypeViewHolder> {

    private final OnHistoryClickListener listener;

    public SearchHistoryBinder(Context context, OnHistoryClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_word_block;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchWordBean item) {
        // Each tapped word goes to onHistoryClick unchanged.
        SearchWordBinder.bindWords(getContext(), holder, item, new SearchWordBinder.WordTap() {
            @Override
            public void onTap(String word) {
                listener.onHistoryClick(word);
            }
        });
        View clear = holder.findView(R.id.search_word_clear);
        // Made visible on every bind, so this block always shows the clear button.
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block does not change itself here; removing the history is left to the
                // listener.
                listener.setLoadingError();
            }
        });
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String word);

        /** The clear button was tapped: the history goes away. */
        void setLoadingError();
    }
}
