/*
 * Shows a grid of selectable filter options in one of four looks. View types 1 and 3 draw a
 * rounded text chip, type 2 draws a text label with an icon above it, and type 4 draws a fully
 * rounded chip. The icon for a type-2 row is looked up by the option's numeric id in one of two
 * icon maps, normal or selected. One shared selected index decides which row is highlighted. The
 * adapter starts with a null list, so rows are supplied through the superclass later.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.superadapter.ItemTypeSupport;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;

public class SearchPriceAdapter extends SuperAdapter<SearchPriceAdapter.PriceOption> {


    /**
     * Icon maps keyed by option id, filled by initIcons only when the constructor's type is 2;
     * convert reads them only for view type 2.
     */
    private SparseIntArray normalIcons;
    private SparseIntArray selectedIcons;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;


    /**
     * The type argument picks only whether the icon maps are built. The per-row look comes from
     * itemTypeSupport.
     */
    public SearchPriceAdapter(Context context,int type,ItemTypeSupport<PriceOption> itemTypeSupport)
    {
        super(context,null,itemTypeSupport);
        initIcons(type);
    }

    /**
     * Uses append with ascending keys 2 to 9, which keeps SparseIntArray in its sorted order. An
     * id outside that range has no entry, and get returns 0 for it.
     */
    private void initIcons(int type) {

        if(type==2)
        {

            if (null == normalIcons) {
                normalIcons = new SparseIntArray();
            }

            if (null == selectedIcons) {
                selectedIcons = new SparseIntArray();
            }

            normalIcons.append(2, R.drawable.search_ic_select_car_filter_sedan_nor);
            normalIcons.append(3, R.drawable.search_ic_select_car_filter_suv_nor);
            normalIcons.append(4, R.drawable.search_ic_select_car_filter_mpv_nor);
            normalIcons.append(5, R.drawable.search_ic_select_car_filter_sports_car_nor);
            normalIcons.append(6, R.drawable.search_ic_select_car_filter_minibus_nor);
            normalIcons.append(7, R.drawable.search_ic_select_car_filter_pickup_nor);
            normalIcons.append(8, R.drawable.search_ic_select_car_filter_luxury_nor);
            normalIcons.append(9, R.drawable.search_ic_select_car_filter_new_energy_nor);

            selectedIcons.append(2, R.drawable.search_ic_select_car_filter_sedan_selected);
            selectedIcons.append(3, R.drawable.search_ic_select_car_filter_suv_selected);
            selectedIcons.append(4, R.drawable.search_ic_select_car_filter_mpv_selected);
            selectedIcons.append(5, R.drawable.search_ic_select_car_filter_sports_car_selected);
            selectedIcons.append(6, R.drawable.search_ic_select_car_filter_minibus_selected);
            selectedIcons.append(7, R.drawable.search_ic_select_car_filter_pickup_selected);
            selectedIcons.append(8, R.drawable.search_ic_select_car_filter_luxury_selected);
            selectedIcons.append(9, R.drawable.search_ic_select_car_filter_new_energy_selected);
        }

    }

    /**
     * Changing the selection can un-highlight one row and highlight another, so the whole list is
     * refreshed and every row re-runs convert against the new index.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetHasChanged();
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, PriceOption item) {

        switch (viewType)
        {
            case 1:
            case 3:
                TextView tvPrice = holder.getView(R.id.search_tv_price);
                // Every case compares the holder's current layout position, not the layoutPosition
                // argument, with the selected index.
                boolean isSelect = holder.getLayoutPosition() == selectedPosition;
                tvPrice.setTextColor(ResourceUtils.getColor(isSelect ? R.color.search_c_ffff4b3b : R.color.search_c_222222));
                tvPrice.setBackgroundResource(isSelect ? R.drawable.search_8corner_filter_checked : R.drawable.search_8_corners_f8f8f8);
                tvPrice.setText(item.getName());
                break;

            case 2:
                TextView tvLevel = holder.getView(R.id.search_tv_level);
                boolean isSelectLevel = holder.getLayoutPosition() ==selectedPosition;
                tvLevel.setTextColor(ResourceUtils.getColor(isSelectLevel ? R.color.search_c_ffff4b3b: R.color.search_c_222222));
                // The option id string is parsed as an integer key, so a non-numeric id throws
                // NumberFormatException. For example, id "3" selects the SUV icon from whichever
                // map matches the selection state.
                tvLevel.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceUtils.getDrawable(isSelectLevel?selectedIcons.get(Integer.valueOf(item.getId())):normalIcons.get(Integer.valueOf(item.getId()))),
                        null,
                        null);
                tvLevel.setText(item.getName());
                break;
            case 4:
                TextView tvForum = holder.getView(R.id.search_tv_forum);
                boolean isSelectForum = holder.getLayoutPosition() == selectedPosition;
                tvForum.setTextColor(ResourceUtils.getColor(isSelectForum?R.color.search_c_ffff4b3b:R.color.search_c_222222));
                tvForum.setBackgroundResource(isSelectForum ? R.drawable.search_100corner_filter_checked : R.drawable.search_100corner_f8f8f8);
                tvForum.setText(item.getName());
                break;

        }

    }
    public interface PriceOption {
        String getId();

        String getName();
    }
}
