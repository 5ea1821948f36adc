/*
 * Lists sort choices using one row layout. The row at the stored selected index is drawn bold and
 * in the highlight colour, and every other row is drawn in normal weight and the default colour.
 * Setting the selection refreshes the whole list.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;

public class SearchSortAdapter extends SuperAdapter<SearchSortAdapter.SortOption> {

    /**
     * Starts at 0, so the first sort option appears selected before any call to
     * setSelectedPosition.
     */
    private int selectedPosition;

    public SearchSortAdapter(Context context) {
        super(context, R.layout.search_sort_popup_item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetHasChanged();
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, SortOption item) {
        TextView tvName = holder.getView(R.id.tv_name);
        // Colour and typeface are set on every bind, both for the selected row and for the others,
        // because rows are recycled and would otherwise keep a previous row's style.
        boolean isSelected = holder.getLayoutPosition() == selectedPosition;
        tvName.setTextColor(ResourceUtils.getColor(isSelected ? R.color.search_c_ffff4b3b : R.color.search_c_222222));
        tvName.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        holder.setText(R.id.tv_name, item.getName());
    }

    public interface SortOption {
        String getId();

        String getName();
    }
}
