/*
 * Binds a dealer row showing its name and address, plus a promotion tag when the dealer has a gift
 * or a price cut. Both the call button and the whole row forward type 923 with the VendorBean. If
 * the row holds no VendorBean, nothing is bound or registered.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerVendersBean;

public class CarSellerVendorAdapter extends BaseLayoutBinder<MultiTypeCarSellerVendersBean, BaseWrapperMultiTypeViewHolder> {
    public CarSellerVendorAdapter(Context mContext, OnItemChildClickListener itemChildClickListener) {
        super(mContext);
        this.itemChildClickListener = itemChildClickListener;
    }

    private OnItemChildClickListener itemChildClickListener;
    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_seller_vender;
    }


    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeCarSellerVendersBean item) {
        CarModelSellerResponseBean.VendorBean bean = item.getBean();
        if (bean != null) {
            ((TextView) helper.getView(R.id.carmodel_tv_seller_vender_name)).setText(bean.venderName);
            ((TextView) helper.getView(R.id.carmodel_tv_seller_vender_address)).setText(bean.addr);
            // The tag shows when present is exactly "1" or downPrice is non-empty. For example,
            // present "0" with downPrice "" hides it, while present null with downPrice "5000"
            // shows it. Calling equals on the literal means a null present does not throw.
            if ("1".equals(bean.present) || !TextUtils.isEmpty(bean.downPrice)) {
                helper.getView(R.id.carmodel_tv_seller_vender_cu).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.carmodel_tv_seller_vender_cu).setVisibility(View.GONE);
            }
            // Same type code as the row tap below, so the receiver can tell the two apart only by
            // the view argument.
            helper.getView(R.id.carmodel_tv_seller_vender_call).setOnClickListener(view -> {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(923, bean, view, getPosition(helper));
                }
            });
            // Registered on the holder's root view, so a tap anywhere outside the call button also
            // reaches the listener with type 923.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemChildClickListener.onItemChildClick(923, bean, v, getPosition(helper));
                }
            });
        }
    }
}
