/*
 * Binds the dealer header row of a car series list. A full bind, made when no payloads arrive,
 * draws the dealer through CarModelItemBinder, sets the seller area and the navigation entry, and
 * registers click listeners. Those listeners report a numeric code, the vendor and the row
 * position to the supplied OnItemChildClickListener. A bind with payloads only shows or hides the
 * seller area. The bean's showSellerContent flag is the shared state: a full bind reads it, and
 * updateSellerContent and hideSellerContent rewrite it, so the last decision carries over to the
 * next full bind of the same item.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;

import java.util.List;

public class CarSerialDealerDetailAdapter extends BaseLayoutBinder<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Stored as a raw type, so the vendor handed to callbacks is not checked against the
     * constructor's generic type. It may be null, and each callback in this class checks it before
     * use.
     */
    private OnItemChildClickListener clickListener;

    public CarSerialDealerDetailAdapter(Context context, OnItemChildClickListener<CarModelCommonVendorBean> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_serial_dealer_detail_header;
    }

    /**
     * Left empty because all binding happens in bindWithPayloads, including the full bind when the
     * payload list is empty.
     */
    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        // do nothing
    }


    /**
     * An empty payload list means a full bind. A non-empty list means a seller-area toggle only,
     * so the dealer fields and listeners from the last full bind stay in place, still holding the
     * vendor captured then.
     */
    @Override
    protected void bindWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeBuyDraroNoDealerBean bean, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            final CarModelCommonVendorBean vendor = bean.getBean();
            CarModelItemBinder.bindDealer(holder, vendor);
            // Reapplies the saved flag. updateSellerContent can still turn it false if the vendor
            // has no sales.
            if (bean.isShowSellerContent()) {
                updateSellerContent(holder, bean);
            } else {
                hideSellerContent(holder, bean);
            }
            // A null or empty sale address hides the navigation entry with GONE, so it takes no
            // space. Any other address shows it.
            if (TextUtils.isEmpty(vendor.getVendorSaleAddress())) {
                holder.findViewById(R.id.carmodel_navigation).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.carmodel_navigation).setVisibility(View.VISIBLE);
            }
            // The seller image area and the ask-seller button both report code 21, so the listener
            // can tell them apart only by the View argument.
            holder.findViewById(R.id.carmodel_dealer_seller_image_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getPosition is called inside onClick, so the position is read when the
                        // tap happens rather than fixed at bind time.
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
            // The whole row reports code 23. Child views with their own listeners take their own
            // taps, so this fires for taps elsewhere on the row.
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
            holder.findViewById(R.id.carmodel_navigation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemChildClick(950, vendor, v, getPosition(holder));
                    }
                }
            });
        } else {
            // Only the last payload counts, and it must be a Boolean. For payloads [true, false]
            // the seller area is hidden. A non-Boolean payload throws ClassCastException, and a
            // null one throws NullPointerException on unboxing.
            if ((boolean) payloads.get(payloads.size() - 1)) {
                updateSellerContent(holder, bean);
            } else {
                hideSellerContent(holder, bean);
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the seller views keep their space and the row layout
     * does not shift. Also records false in the bean.
     */
    private void hideSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        bean.setShowSellerContent(false);
        holder.findViewById(R.id.carmodel_dealer_seller_image_content).setVisibility(View.INVISIBLE);
        holder.findViewById(R.id.carmodel_dealer_ask_seller).setVisibility(View.INVISIBLE);

    }

    /**
     * Records true and shows both seller views only when the vendor has at least one sale. A null
     * or empty sales list only records false.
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
