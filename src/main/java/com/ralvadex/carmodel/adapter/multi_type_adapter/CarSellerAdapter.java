/*
 * Binds a salesperson row with a round avatar thumbnail, the salesperson's name and shop, and an
 * optional bottom divider. The phone button forwards type 920 to the listener with the inner
 * seller bean, not the row bean, so the receiver has to cast to CarModelSellCommonSellerBean. The
 * row bean must hold a non-null seller, because its fields are read without a check.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;

public class CarSellerAdapter extends BaseLayoutBinder<MultiTypeCarSellerBean, BaseWrapperMultiTypeViewHolder>{

    public CarSellerAdapter(Context context, OnItemChildClickListener itemChildClickListener){
        super(context);
        this.itemChildClickListener = itemChildClickListener;
    }

    private OnItemChildClickListener itemChildClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_seller;
    }

    @Override
    protected void convert(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarSellerBean bean) {
        final CarModelSellCommonSellerBean seller = bean.getBean();
        String headUrl = seller.getSalerAvatar();
        // The raw avatar URL is first rewritten with the thumbnail suffix and only then loaded,
        // clipped to a circle.
        ImageLoader3.load(ImageUrlUtils.formatImageUrl(headUrl, ImageUrlUtils.thumbSuffix)).circle(true).into(((ImageView)holder.getView(R.id.carmodel_head)));
        ((TextView)holder.getView(R.id.carmodel_seller_name)).setText(seller.getScName());
        ((TextView)holder.getView(R.id.carmodel_recent)).setText(seller.getShop());
        // INVISIBLE keeps the divider's height, so rows with and without a divider stay the same
        // size.
        if (bean.isShowBottomLine()){
            holder.getView(R.id.carmodel_bottom_line).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.carmodel_bottom_line).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.carmodel_phone_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨号
                if (null != itemChildClickListener){
                    // seller is final and captured here, so the listener gets the seller that was
                    // bound when the tap happens.
                    itemChildClickListener.onItemChildClick(920,seller,view,getPosition(holder));
                }
            }
        });
        holder.getView(R.id.carmodel_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
