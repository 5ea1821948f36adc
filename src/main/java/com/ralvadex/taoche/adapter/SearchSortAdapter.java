/*
 * Lists sort options in a popup and highlights the chosen one. setSelectedPosition stores an index
 * and calls refresh. convert then draws the row at that layout position in bold with the
 * taoche_c_ffff4b3b color, and every other row at normal weight with taoche_c_222222.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.widget.supperadapter.SuperAdapter;
import com.ralvadex.taoche.widget.supperadapter.SuperViewHolder;

public class SearchSortAdapter extends SuperAdapter<SearchSortAdapter.SortItem> {
    /**
     * Starts at 0, so the first option is highlighted until setSelectedPosition is called; an
     * index outside the list highlights no row.
     */
    private int selectedPosition;

    public SearchSortAdapter(Context context) {
        super(context, R.layout.taoche_sort_popup_item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        refresh();
    }

    @Override
    public void convert(SuperViewHolder holder, int position, int viewType, SortItem bean) {
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        boolean isSelect = holder.getLayoutPosition() == selectedPosition;
        textView.setTextColor(CommonUtils.getColorValue(isSelect
                ? R.color.taoche_c_ffff4b3b
                : R.color.taoche_c_222222));
        textView.setTypeface(Typeface.defaultFromStyle(isSelect
                ? Typeface.BOLD
                : Typeface.NORMAL));
        holder.setText(R.id.tv_name, bean.getName());
    }

    /**
     * Each item must supply the name shown in its row; getId is never read by this adapter.
     */
    public interface SortItem {
        String getName();

        String getId();
    }
}
