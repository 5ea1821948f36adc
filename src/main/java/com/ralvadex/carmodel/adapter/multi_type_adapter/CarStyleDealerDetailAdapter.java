/*
 * Binds the dealer header row of a car style list. A full bind, made when no payloads arrive,
 * draws the dealer and its promotion through CarModelItemBinder, sets the seller area from the
 * bean's showSellerContent flag, and registers listeners. Those listeners report codes, the vendor
 * and the row position to the OnItemChildClickListener. A bind with payloads only toggles the
 * seller area, using the last payload as a Boolean. The flag is shared between binds:
 * updateSellerContent and hideSellerContent rewrite it, and the next full bind reads it back.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;

import java.util.List;

public class CarStyleDealerDetailAdapter extends BaseLayoutBinder<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Raw type, so callbacks receive the vendor unchecked. May be null, and every callback here
     * tests it first.
     */
    private OnItemChildClickListener clickListener;

    public CarStyleDealerDetailAdapter(Context context, OnItemChildClickListener<CarModelCommonVendorBean> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_style_dealer_detail_header;
    }

    /**
     * Empty because bindWithPayloads also covers the full bind.
     */
    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        // do nothing
    }


    /**
     * With payloads, the dealer fields and listeners from the last full bind stay in place with
     * the vendor captured then, and only the seller views change.
     */
    @Override
    protected void bindWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeBuyDraroNoDealerBean bean, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            final CarModelCommonVendorBean vendor = bean.getBean();
            CarModelItemBinder.bindDealer(holder, vendor);
            // Runs after bindDealer on the same holder and vendor, adding the promotion part of
            // the row.
            CarModelItemBinder.bindDealerPromotion(holder, vendor);
            // The saved flag only requests the seller area. updateSellerContent still clears it
            // when the vendor has no sales.
            if (bean.isShowSellerContent()) {
                updateSellerContent(holder, bean);
            } else {
                hideSellerContent(holder, bean);
            }
            // Seller image and ask-seller button share code 21. Only the View argument separates
            // them.
            holder.findViewById(R.id.carmodel_dealer_seller_image_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is looked up when the click happens, not captured at bind
                        // time.
                        clickListener.onItemChildClick(21, vendor, v, getPosition(holder));
                    }
                }
            });
            holder.findViewById(R.id.carmodel_dealer_ask_seller).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(21, vendor, v, getPosition(holder));
                    }
                }
            });
            holder.findViewById(R.id.carmodel_dealer_ask_price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(22, vendor, v, getPosition(holder));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(23, vendor, v, getPosition(holder));
                    }
                }
            });
            holder.findViewById(R.id.carmodel_dealer_phone_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(24, vendor, v, getPosition(holder));
                    }
                }
            });
            // Reports code 950. Unlike the car series header, this class does not change the
            // navigation entry's visibility.
            holder.findViewById(R.id.carmodel_navigation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(950, vendor, v, getPosition(holder));
                    }
                }
            });
        } else {
            // Only the last payload is read, and it must be a Boolean. For [false, true] the
            // seller area is shown if sales exist. A null payload fails on unboxing.
            if ((boolean) payloads.get(payloads.size() - 1)) {
                updateSellerContent(holder, bean);
            } else {
                hideSellerContent(holder, bean);
            }
        }
    }

    /**
     * INVISIBLE keeps the space of both seller views, so the row keeps its height. The bean
     * records false.
     */
    private void hideSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        bean.setShowSellerContent(false);
        holder.findViewById(R.id.carmodel_dealer_seller_image_content).setVisibility(View.INVISIBLE);
        holder.findViewById(R.id.carmodel_dealer_ask_seller).setVisibility(View.INVISIBLE);

    }

    /**
     * Requires at least one sale to record true and show the seller views. A null or empty list
     * only records false.
     */
    private void updateSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        CarModelCommonVendorBean vendorBean = bean.getBean();
        if (vendorBean.getSales() != null && vendorBean.getSales().size() > 0) {
            bean.setShowSellerContent(true);
            holder.findViewById(R.id.carmodel_dealer_seller_image_content).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.carmodel_dealer_ask_seller).setVisibility(View.VISIBLE);
        } else {
            bean.setShowSellerContent(false);
        }
    }
}
