/*
 * Fills a block of search words: it sets the title, rebuilds the flow layout with one chip per
 * word, and sends a chip tap to the OnWordClickListener as a search. bindData hands the static
 * bindWords a WordTap that calls the listener. Because the tap is a parameter, the chip building
 * uses no binder state. On every bind the block's clear control is hidden.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.widget.flowlayout.CollapsibleFlowLayout;

/**
 * The hot-word block of the fast search page: a tap searches the word.
 */
public class SearchWordBinder extends MultiTypeItemBinder<SearchWordBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Receives every chip tap from blocks bound by this binder.
     */
    private final OnWordClickListener listener;

    public SearchWordBinder(Context context, OnWordClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_word_block;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchWordBean item) {
        bindWords(getContext(), holder, item, new WordTap() {
            @Override
            public void onTap(String word) {
                // Each tapped word is searched with SearchFastTabActivity.TYPE_INPUT as its search
                // type.
                listener.searchWithType(word, SearchFastTabActivity.TYPE_INPUT);
            }
        });
        // This runs on every bind, so the clear control stays GONE even on a recycled holder.
        holder.findView(R.id.search_word_clear).setVisibility(View.GONE);
    }

    interface WordTap {
        void onTap(String word);
    }

    /** The block's title and one chip per word. */
    static void bindWords(Context context, BaseWrapperMultiTypeViewHolder holder, SearchWordBean item, final WordTap tap) {
        ((TextView) holder.findView(R.id.search_word_title)).setText(item.getTitle());
        CollapsibleFlowLayout flow = holder.findView(R.id.search_word_flow);
        // The flow is reset before any chips are added, because the holder may be recycled and
        // addView below only appends.
        flow.resetLayout();
        for (final String word : item.getWords()) {
            // A fresh chip is inflated for each word with attachToRoot false, so the flow's layout
            // params apply; addView attaches it afterwards.
            TextView chip = (TextView) LayoutInflater.from(context).inflate(R.layout.search_item_float, flow, false);
            chip.setText(word);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final and captured per chip, so each chip reports its
                    // own word and not the last one.
                    tap.onTap(word);
                }
            });
            flow.addView(chip);
        }
    }

    public interface OnWordClickListener {
        void searchWithType(String key, int searchType);
    }
}
