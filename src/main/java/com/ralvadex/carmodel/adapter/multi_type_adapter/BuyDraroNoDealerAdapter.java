/*
 * Binds one vendor row and turns taps on its parts into numbered actions for an optional listener.
 * CarModelItemBinder.bindDealer fills the dealer views from the bean, and then five click targets
 * are wired. The seller image and the ask-seller view send code 1, ask-price sends 2, the whole
 * row sends 3 and the phone number sends 4. Each callback receives the vendor, the tapped view and
 * the row position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;

public class BuyDraroNoDealerAdapter extends BaseLayoutBinder<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * May be null; every click handler checks it first, so with no listener the taps do nothing.
     */
    private OnItemChildClickListener<CarModelCommonVendorBean> clickListener;

    public BuyDraroNoDealerAdapter(Context context, OnItemChildClickListener<CarModelCommonVendorBean> listener) {
        super(context);
        this.clickListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_buy_drarono_dealer;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeBuyDraroNoDealerBean data) {
        final CarModelCommonVendorBean vendor = data.getBean();
        CarModelItemBinder.bindDealer(holder, vendor);
        // The image area and the ask-seller view both send code 1, so a receiver that must tell
        // them apart has to look at the view argument.
        holder.getView(R.id.carmodel_dealer_seller_image_content).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // getPosition(holder) is called when the tap happens, not when the row
                            // is bound, so the reported position follows the holder if the row has
                            // moved since binding.
                            clickListener.onItemChildClick(1, vendor,
                                    v, getPosition(holder));
                        }
                    }
                });
        holder.getView(R.id.carmodel_dealer_ask_seller).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemChildClick(1, vendor,
                                    v, getPosition(holder));
                        }
                    }
                });
        holder.getView(R.id.carmodel_dealer_ask_price).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemChildClick(2, vendor,
                                    v, getPosition(holder));
                        }
                    }
                });
        // Code 3 covers the rest of the row; a tap on a child view that has its own click listener
        // is handled by that child and does not reach this one.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemChildClick(3, vendor,
                                    v, getPosition(holder));
                        }
                    }
                });
        holder.getView(R.id.carmodel_dealer_phone_number).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemChildClick(4, vendor,
                                    v, getPosition(holder));
                        }
                    }
                });


    }


}
