/*
 * Shows a list of car models grouped under year headings, with one AppraiseCarSortDetail list
 * holding both kinds of row. getDataViewType marks a row as a title when its yearTitle is
 * non-empty, and getItemLayoutId picks the matching layout. convert fills the views for that type,
 * and isItemClickable limits clicks to model rows.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSortDetail;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class CarAppraiseModelSortAdapter extends
        CommonRecycleViewAdapter<AppraiseCarSortDetail> {

    /**
     * Used only among these overrides. Any other view type gets the model layout, but convert
     * fills in no content for it.
     */
    private static final int TYPE_TITLE = 101;
    private static final int TYPE_ITEM = 102;

    public CarAppraiseModelSortAdapter(Context context, List<AppraiseCarSortDetail> list) {
        super(context, list);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position,
                        AppraiseCarSortDetail data) {
        if (holder.getItemViewType() == TYPE_TITLE) {
            holder.setText(R.id.interaction_evaluation_all_car_tv, context.getString(R.string.interaction_evaluation_s_tp_car_year, data.yearTitle));
        } else if (holder.getItemViewType() == TYPE_ITEM) {
            TextView view = (TextView) holder.findView(R.id.interaction_evaluation_tv_cs_name);
            int textColor = R.color.interaction_evaluation_FF4B3B;
            // isSelected changes only the name color; every other view is set the same way for
            // selected and unselected rows.
            if (!data.isSelected) {
                textColor = R.color.interaction_evaluation_222222;
            }
            view.setTextColor(ResourceUtils.getColor(textColor));
            holder.setText(R.id.interaction_evaluation_tv_cs_name, context.getString(R.string.interaction_evaluation_s_tp_car_name, data.year, data.carName));
            holder.setText(R.id.interaction_evaluation_tv_cs_guide_prices, data.referPrice);
            // A saleStatus of 2 shows the sale-status marker. Any other value makes it INVISIBLE
            // rather than GONE, so the row keeps its layout space.
            if (data.saleStatus == 2) {
                holder.findView(R.id.interaction_evaluation_sale_status).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.interaction_evaluation_sale_status).setVisibility(View.INVISIBLE);
            }
            // A positive topicCount is formatted into the count text, so 5 fills the count string
            // with 5. Zero or a negative value shows the fixed no-price text instead.
            if (data.topicCount > 0) {
                holder.setText(R.id.interaction_evaluation_tv_cs_count, context.getString(
                        R.string.interaction_evaluation_s_sc_apprise_count, data.topicCount));
            } else {
                holder.setText(R.id.interaction_evaluation_tv_cs_count, context.getResources().getString(R.string.interaction_evaluation_tp_no_price_now));
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == TYPE_TITLE) {
            return R.layout.interaction_evaluation_appraise_model_sort_title_item;
        }
        return R.layout.interaction_evaluation_appraise_model_sort_item;
    }

    @Override
    public int getDataViewType(int position) {
        AppraiseCarSortDetail appraiseCarSortDetailBean = dataList.get(position);
        // A null or empty yearTitle makes the row a model item, so a title bean needs a non-empty
        // yearTitle.
        if (!TextUtils.isEmpty(appraiseCarSortDetailBean.yearTitle)) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        return viewType == TYPE_ITEM;// 只有model是可点击，标题等类型不能被点击
    }
}
