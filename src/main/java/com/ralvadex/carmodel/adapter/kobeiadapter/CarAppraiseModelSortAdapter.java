/*
 * Binds a flat list of appraise car entries to a list in which any entry with a non-empty
 * yearTitle becomes a year header and every other entry becomes a model row. getDataItemType picks
 * the type from the data at each position, getLayoutId maps that type to a layout, and bindData
 * fills the views that match the holder's type.
 */
package com.ralvadex.carmodel.adapter.kobeiadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.model.AppraiseCarSortDetail;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class CarAppraiseModelSortAdapter extends CommonRecycleViewAdapter<AppraiseCarSortDetail> {

    /**
     * Only TYPE_TITLE gets its own layout in getLayoutId; any other view type falls back to the
     * item layout.
     */
    private static final int TYPE_TITLE = 101;
    private static final int TYPE_ITEM = 102;

    public CarAppraiseModelSortAdapter(Context context, List<AppraiseCarSortDetail> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, int position, AppraiseCarSortDetail carModel) {
        // The holder's type comes from getDataItemType, so header and row views are never mixed up
        // here.
        if (holder.getItemViewType() == TYPE_TITLE) {
            holder.setText(R.id.carmodel_all_car_tv, context.getString(R.string.carmodel_s_tp_car_year, carModel.yearTitle));
        } else if (holder.getItemViewType() == TYPE_ITEM) {
            ((TextView) holder.getView(R.id.carmodel_tv_cs_name)).setTextColor(ResourceUtils.getColor(carModel.isSelected ? R.color.carmodel_c_FF4B3B : R.color.carmodel_c_222222));
            holder.setText(R.id.carmodel_tv_cs_name, context.getString(R.string.carmodel_s_tp_car_name, carModel.year, carModel.carName));
            holder.setText(R.id.carmodel_tv_cs_guide_prices, carModel.referPrice);

            // Only saleStatus 2 shows the sale mark. INVISIBLE, unlike GONE, keeps the mark's
            // space, so rows stay aligned either way.
            if (carModel.saleStatus == 2){
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.INVISIBLE);
            }

            // A topicCount of zero or less shows the fixed placeholder text instead of a count.
            if (carModel.topicCount > 0) {
                holder.setText(R.id.carmodel_tv_cs_count, context.getString(R.string.carmodel_s_sc_apprise_count, carModel.topicCount));
            } else {
                holder.setText(R.id.carmodel_tv_cs_count, context.getResources().getString(R.string.carmodel_tp_no_price_now));
            }

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_TITLE ? R.layout.carmodel_appraise_model_sort_title_item : R.layout.carmodel_appraise_model_sort_item;
    }

    @Override
    public int getDataItemType(int position) {
        // 年份作为标题
        return !TextUtils.isEmpty(dataList.get(position).yearTitle) ? TYPE_TITLE : TYPE_ITEM;
    }

    /**
     * Item rows report full span and header rows do not.
     */
    protected boolean isFullSpan(int viewType) {
        return viewType == TYPE_ITEM;
    }
}
