/*
 * Binds a dealer row of a car style list in one pass, with no payload handling, so every bind
 * redraws the dealer and its promotion through CarModelItemBinder and replaces every listener.
 * Taps report codes 1 to 4, together with the vendor and the row position, to the supplied
 * OnItemChildClickListener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;

public class CarStyleDraroNoDealerAdapter extends BaseLayoutBinder<MultiTypeCarStyleDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Raw type and possibly null. Each listener below checks it at click time.
     */
    private OnItemChildClickListener clickListener;
    public CarStyleDraroNoDealerAdapter(Context context, OnItemChildClickListener<CarModelCommonVendorBean> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_style_drarono_dealer;
    }

    /**
     * The vendor is final so the anonymous listeners can capture it. Each bind captures the
     * current item's vendor, which matters when a holder is reused for another row.
     */
    @Override
    protected void bind(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarStyleDraroNoDealerBean bean) {
        final CarModelCommonVendorBean vendor = bean.getBean();
        CarModelItemBinder.bindDealer(holder, vendor);
        CarModelItemBinder.bindDealerPromotion(holder, vendor);

        // Code 1 is shared by the seller image area and the ask-seller button, so a consumer needs
        // the View argument to tell them apart.
        holder.findViewById(R.id.carmodel_dealer_seller_image_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // getPosition runs inside onClick, so the position comes from the moment of
                    // the tap.
                    clickListener.onItemChildClick(1, vendor, v, getPosition(holder));
                }
            }
        });
        holder.findViewById(R.id.carmodel_dealer_ask_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(1, vendor, v, getPosition(holder));
                }
            }
        });
        holder.findViewById(R.id.carmodel_dealer_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(2, vendor, v, getPosition(holder));
                }
            }
        });
        // Code 3 covers taps on the row outside the children that have their own listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(3, vendor, v, getPosition(holder));
                }
            }
        });
        // The phone number view reports code 4 with the vendor, leaving any dialing to the
        // listener.
        holder.findViewById(R.id.carmodel_dealer_phone_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(4, vendor, v, getPosition(holder));
                }
            }
        });
    }
}
