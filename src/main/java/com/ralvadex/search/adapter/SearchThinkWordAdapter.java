/*
 * Renders keyword suggestions as they are typed. A suggestion with id -1 becomes a bottom "search
 * for this text" row, and each other suggestion becomes a normal row. Tapping a row reports the
 * shown word, the row type and the suggestion type to one listener. Normal rows of type 0 also
 * show a see-car button that reports the suggestion id and the row position.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.superadapter.ItemTypeSupport;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;

/**
 * 搜索关键词联想列表
 */
public class SearchThinkWordAdapter extends SuperAdapter<SearchThinkBean> {

    private ThinkWordClickListener listener;

    public SearchThinkWordAdapter(Context context) {
        super(context, null, new ItemTypeSupport<SearchThinkBean>() {

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, SearchThinkBean thinkBean) {
                // An id of -1 marks the trailing search-for row (view type 1). Any other id gives
                // a normal suggestion row (view type 2).
                return thinkBean.id == -1 ? 1 : 2;
            }

            @Override
            public int getLayoutId(int viewType) {
                return viewType == 1 ? R.layout.search_think_word_bottom : R.layout.search_think_word_item;
            }
        });
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, final int position, final SearchThinkBean thinkBean) {
        // Falls back to name when showname is null or empty, and that same text is what the click
        // callbacks receive.
        String showName = TextUtils.isEmpty(thinkBean.showname) ? thinkBean.name : thinkBean.showname;
        // A bottom row wraps the word in quotes after "搜索". For example, "SUV" becomes 搜索" SUV ".
        holder.setText(R.id.search_think_word, viewType == 1 ? "搜索\" " + showName + " \"" : showName);
        final String word = showName;
        // The listener is read when the tap happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onWordClick(word, viewType, thinkBean.type);
            }
        });
        if (viewType == 2) {
            // Visibility is set in both branches because recycled rows would otherwise keep the
            // button state of an earlier suggestion.
            if (thinkBean.type == 0) {
                holder.setOnClickListener(R.id.search_see_car, v -> {
                    if (listener != null) {
                        listener.onSeeCarClick(thinkBean.id, word, position);
                    }
                });
                holder.getView(R.id.search_see_car).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.search_see_car).setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setListener(ThinkWordClickListener listener) {
        this.listener = listener;
    }

    public interface ThinkWordClickListener {

        void onWordClick(String name, int layoutType, int type);

        void onSeeCarClick(int carId, String name, int position);
    }
}
