/*
 * Binds one car series row in the filter list: logo, display name, price range and the number of
 * available cars, or a no-car marker when that number is zero. Tapping the row reports action 1065
 * with the bean, the view and the row position to the ItemActionListener given at construction.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheFilterSerialBean;
import com.ralvadex.taoche.utils.ValueUtils;

/**
 * 淘车车系
 */

public class FilterSerialAdapter extends BaseWrapperMultiTypeAdapter<TaoCheFilterSerialBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * May be null, in which case taps are ignored.
     */
    private ItemActionListener listener;

    public FilterSerialAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_filter_serial;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder adapterItem, @NonNull final TaoCheFilterSerialBean taoCheBrandBean) {
        String imgUrl = taoCheBrandBean.getImageUrl();
        String csName = taoCheBrandBean.getCsShowName();
        String csPrice = taoCheBrandBean.getCarPriceRange();
        int tradeNum = taoCheBrandBean.getCarSourceCount();
        ImageView logoImageView = adapterItem.findView(R.id.taoche_image);
        ImageLoader3.load(imgUrl).into(logoImageView);
        TextView brandName = adapterItem.findView(R.id.taoche_name);
        brandName.setText(ValueUtils.orEmpty(csName));

        // A count of zero shows only the no-car marker and hides both the source view and the
        // price view.
        if (tradeNum == 0) {
//            展示无车
            adapterItem.findView(R.id.taoche_no_car).setVisibility(View.VISIBLE);
            adapterItem.findView(R.id.taoche_source).setVisibility(View.GONE);
            ((TextView) adapterItem.findView(R.id.taoche_price)).setVisibility(View.GONE);

        } else {
            adapterItem.findView(R.id.taoche_no_car).setVisibility(View.GONE);

            // An empty or null price range hides the price view instead of showing blank text.
            if (!TextUtils.isEmpty(csPrice)) {
//                价格
                ((TextView) adapterItem.findView(R.id.taoche_price)).setVisibility(View.VISIBLE);
                ((TextView) adapterItem.findView(R.id.taoche_price)).setText(csPrice);

            } else {
//                无价格
                ((TextView) adapterItem.findView(R.id.taoche_price)).setVisibility(View.GONE);

            }
            // Also reached for negative counts, which then hide both the source view and the
            // no-car marker. A count of 5 shows 5辆车源.
            if (tradeNum > 0) {
                adapterItem.findView(R.id.taoche_source).setVisibility(View.VISIBLE);
                ((TextView) adapterItem.findView(R.id.taoche_source)).setText(tradeNum + "辆车源");

            } else {
                adapterItem.findView(R.id.taoche_source).setVisibility(View.GONE);
            }
        }

//         点击跳转
        adapterItem.findView(R.id.taoche_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is looked up when the row is tapped rather than captured at
                    // bind time.
                    listener.onItemAction(1065
                            , taoCheBrandBean, view, getPosition(adapterItem));
                }
            }
        });


    }
}
