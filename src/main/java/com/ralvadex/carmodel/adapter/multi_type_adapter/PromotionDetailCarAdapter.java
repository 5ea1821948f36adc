/*
 * Binds one car row of a promotion detail list from the CarListBean held by a
 * MultiTypePromotionDetailCarItemBean, using the layout returned by getLayoutRes. convert fills
 * the title, three price fields and a tag flow layout, and hides each price whose string
 * StrUtils.isZeroNumber accepts. It also routes taps on the ask-price view to the listener given
 * at construction. The tag cells come from a TagAdapter2 that createTagAdapter builds again on
 * each bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class PromotionDetailCarAdapter extends BaseLayoutBinder<MultiTypePromotionDetailCarItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * May be null. It is checked when the tap happens, so a row built without a listener ignores
     * ask-price taps.
     */
    private OnItemChildClickListener listener;

    public PromotionDetailCarAdapter(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_promotion_detail_car_item;
    }

    @Override
    protected void convert(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypePromotionDetailCarItemBean item) {
        PromotionDetailResponseBean.CarListBean carBean = item.getBean();

        // When the CarListBean is null nothing below runs, so every view keeps whatever the reused
        // holder last showed.
        if (carBean != null) {
            ((TextView) holder.findView(R.id.carmodel_title)).setText(StrUtils.orEmpty(carBean.getCarName()));

            String actPrice = carBean.getActPrice();
            // Each price shows the raw string with 万 appended, so "12.5" displays as "12.5万". A
            // value that isZeroNumber accepts hides the view instead of showing it.
            if (StrUtils.isZeroNumber(actPrice)) {
                ((TextView) holder.findView(R.id.carmodel_price)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.findView(R.id.carmodel_price)).setVisibility(View.VISIBLE);
                ((TextView) holder.findView(R.id.carmodel_price)).setText(actPrice + "万");
            }

            String favPrice = carBean.getFavPrice();
            if (StrUtils.isZeroNumber(favPrice)) {
                holder.findView(R.id.carmodel_reduce_price).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.carmodel_reduce_price).setVisibility(View.VISIBLE);
                ((TextView) holder.findView(R.id.carmodel_reduce_price)).setText(favPrice + "万");
            }

            String referPrice = carBean.getReferPrice();
            if (StrUtils.isZeroNumber(referPrice)) {
                holder.findView(R.id.carmodel_origin_price).setVisibility(View.GONE);
            } else {
                // The strike-through is set on the paint and nothing here clears it, so the
                // reference price is always drawn struck through.
                holder.findView(R.id.carmodel_origin_price).setVisibility(View.VISIBLE);
                ((TextView) holder.findView(R.id.carmodel_origin_price)).getPaint().setStrikeThruText(true);
                ((TextView) holder.findView(R.id.carmodel_origin_price)).setText(referPrice + "万");
            }
            TagFlowLayout tagLayout = holder.findView(R.id.carmodel_tag);
            List<String> tags = carBean.getTags();

            // A null or empty tag list hides the whole flow layout. Otherwise a new adapter
            // replaces the one a previous bind set on this holder.
            if (tags != null && tags.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(createTagAdapter(tags));
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            holder.findView(R.id.carmodel_ask_price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // item.getBean() and getPosition(holder) are read when the tap happens, so
                        // the position is the holder's current one. 110 is passed through as the
                        // action code.
                        listener.onItemChildClick(110, item.getBean(), v, getPosition(holder));
                    }
                }
            });
        }
    }

    /**
     * Returns a TagAdapter2 whose getView inflates one
     * carmodel_view_item_car_seller_flowlayout_item cell per string and writes the string into
     * tv_car_city_item.
     */
    public TagAdapter2 createTagAdapter(List<String> list) {
        return new TagAdapter2<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String city) {
                View itemView;
                if (PromotionDetailCarAdapter.this.getContext() != null) {
                    itemView = LayoutInflater.from(PromotionDetailCarAdapter.this.getContext()).inflate(R.layout.carmodel_view_item_car_seller_flowlayout_item, parent, false);
                    ((TextView) itemView.findViewById(R.id.tv_car_city_item)).setText(city);
                } else {
                    // When the adapter has no context, the cell is a plain empty TextView made
                    // from the parent's context, so each tag position still gets a view.
                    itemView = new TextView(parent.getContext());
                }
                return itemView;
            }
        };
    }
}
