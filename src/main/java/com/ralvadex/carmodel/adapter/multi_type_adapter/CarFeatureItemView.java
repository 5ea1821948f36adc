/*
 * Renders a car-feature row for the multi-modality list, using the same layout and text field as
 * the binder-based feature adapter. The list asks isForViewType whether this view handles an item,
 * which depends only on the item's state type, and then calls convert to fill the row. Both entry
 * points cast the item to IBaseBean, so every item in the list must implement it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CarFeatureItemView implements IRecycleItemView {

    private Context context;

    public CarFeatureItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_list_detail_car_feature;
    }

    /**
     * Supplies no prebuilt view; this row type is described only by its layout id.
     */
    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindFeatureView(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return matchesStateType((IBaseBean) item, position);
    }

    /**
     * 取出item中的数据 状态字段 判断唯一的状态
     *
     * @param IBaseBean item 具体的数据的状态
     * @param position  当前item的位置
     */
    public boolean matchesStateType(IBaseBean IBaseBean, int position) {

        // The position is ignored: the match holds only for the state type 1702.
        return IBaseBean.getStateType() == 1702;
    }

    /**
     * 根据 不同的viewHolder和IBaseBean 以及当前位置 来填充布局，加载数据
     */
    public void bindFeatureView(RecycleViewHolder holder, IBaseBean IBaseBean, int position) {

        // A null item, or a matching item that is not a feature bean, writes nothing, so the row
        // keeps whatever text it already held.
        if (IBaseBean == null || !(IBaseBean instanceof MultiTypeCarListDetailCarFeatureItemBean))
            return;

        ((TextView) holder.getView(R.id.car_text)).setText(((MultiTypeCarListDetailCarFeatureItemBean) IBaseBean).remark);
    }
}
