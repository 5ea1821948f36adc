/*
 * Binds a product list with two kinds of rows, choosing each row's layout from the item's
 * productItemType. Type 1 gets the "more" layout and only a right margin. Any other type gets the
 * product layout, with margins that depend on its position. It also shows the item's name, coin
 * price, an optional first label and a cover image.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

public class MallOrderAdapter extends SuperAdapter<ProductItem> {

    public MallOrderAdapter(Context context) {
        super(context, R.layout.personcenter_adapter_view_mall, new ItemTypeSupport<ProductItem>() {
            @Override
            public int getLayoutId(int viewType) {
                // Type 1 maps to the "more" layout. Any other value, not just 0, falls back to the
                // product layout.
                return viewType == 1 ? R.layout.personcenter_mall_more : R.layout.personcenter_adapter_view_mall;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, ProductItem item) {
                //item为ProductItem这个bean类
                return item.productItemType;
            }
        });
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, ProductItem item) {
        // The "more" row needs no data. It returns after setting an 18dp right margin on the
        // layout params the holder already carries.
        if (viewType == 1) {
            RecyclerView.LayoutParams moreParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            moreParams.rightMargin = ResourceUtils.dpToPx(18f);
            holder.itemView.setLayoutParams(moreParams);
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are set on every bind because holders are recycled. A holder that once showed
        // position 0 would keep its 16dp left margin at, say, position 3 unless it is reset to 0
        // here.
        layoutParams.leftMargin = ResourceUtils.dpToPx(layoutPosition == 0 ?
                16f : 0f);
        layoutParams.rightMargin = ResourceUtils.dpToPx(27f);
        holder.itemView.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_name, item.name);
        // The coin count is shown with a fixed text suffix appended.
        holder.setText(R.id.tv_coin, item.coins + "车币");
        // The label shows only when labels is non-empty and its first entry has a non-empty name.
        // Otherwise the view is GONE and its text cleared, so a recycled holder does not keep an
        // earlier item's label.
        boolean showLabel = !CollectionUtils.isEmpty(item.labels) && !StringUtils.isEmpty(item.labels.get(0).name);
        holder.getView(R.id.tv_label).setVisibility(showLabel ? View.VISIBLE : View.GONE);
        String labelText = showLabel ? item.labels.get(0).name : "";
        holder.setText(R.id.tv_label, labelText);
        ImageLoader.load(item.cover)
                .into((ImageView) holder.getView(R.id.iv_image));


    }
}
