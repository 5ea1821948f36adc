/*
 * Binds one brand row in the brand filter: a logo loaded from the brand's logo URL with a small
 * light default image type, and the brand name. A tap on the row reports action 1043 with the
 * bean, the view and the row position to the ItemActionListener.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.utils.ValueUtils;
import com.drarono.root.image.ImageDetaultType;

/**
 * 淘车 品牌筛选项
 */

public class TaoCheBrandAdapter extends BaseWrapperMultiTypeAdapter<TaoCheBrandBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * May be null, in which case taps do nothing.
     */
    private ItemActionListener listener;

    public TaoCheBrandAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_brand_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder adapterItem, @NonNull final TaoCheBrandBean taoCheBrandBean) {
        ImageView logoImageView = adapterItem.findView(R.id.taoche_brand_icon);
        ImageLoader3.load(ValueUtils.orEmpty(taoCheBrandBean.getLogoUrl()))
                .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(logoImageView);
        TextView brandName = adapterItem.findView(R.id.taoche_brand_name);
        brandName.setText(ValueUtils.orEmpty(taoCheBrandBean.getBs_Name()));
        // Only the view with id carmoden_content gets the listener, and it is set again on each
        // bind so a recycled row reports the bean it now shows.
        adapterItem.findView(R.id.carmoden_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(1043
                            , taoCheBrandBean, view, getPosition(adapterItem));
                }
            }
        });
    }
}
