/*
 * Binds a suggestion row. A row whose id is -1 reads 搜索 “text” and hands the text to onThinkClick;
 * any other row shows showname, or name when showname is empty, and hands its id, name and type to
 * onThinkItemClick.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchThinkBean;

/**
 * A suggestion row of the fast search page. The last row (id -1) searches the typed text itself;
 * the others open what they name.
 */
public class SearchThinkBinder extends MultiTypeItemBinder<SearchThinkBean, BaseWrapperMultiTypeViewHolder> {

    private final OnThinkClickListener listener;

    public SearchThinkBinder(Context context, OnThinkClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_row;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchThinkBean item) {
        // Decided once per bind and captured by the click listener, so a tap follows the item
        // bound last.
        final boolean self = item.id == -1;
        // e.g. id -1 and name "abc" give 搜索 “abc”; id 7 with name "abc" and an empty showname
        // gives abc.
        String text = self ? "搜索 “" + item.name + "”" : (TextUtils.isEmpty(item.showname) ? item.name : item.showname);
        ((TextView) holder.findView(R.id.search_row_title)).setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (self) {
                    // Only the name goes along, as a plain search for the typed text.
                    listener.onThinkClick(item.name);
                } else {
                    // item.id is passed as the parameter named position.
                    listener.onThinkItemClick(item.id, item.name, item.type);
                }
            }
        });
    }

    public interface OnThinkClickListener {
        void onThinkClick(String word);

        void onThinkItemClick(int position, String word, int type);
    }
}
