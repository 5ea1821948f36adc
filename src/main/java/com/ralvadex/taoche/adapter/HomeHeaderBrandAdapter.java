/*
 * Renders the home-header row of five hot brands and sends a tap on any of them to the used-car
 * list. convert fills five fixed slots, each with a logo, a name and a clickable content area, and
 * slot n always takes brands.get(n-1). Every click goes through onBrandClick, which records a
 * click event and opens the used-car screen filtered by that brand's id and name. The slots are
 * only bound when the brand list holds exactly five entries.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ImageRequest;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.commentsystem.util.EmptyCheckUtil;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderBrandBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;
import com.drarono.root.image.ImageDetaultType;

import java.util.List;

public class HomeHeaderBrandAdapter extends
        BaseWrapperMultiTypeAdapter<TaoCheHomeHeaderBrandBean, BaseWrapperMultiTypeViewHolder> {
    public HomeHeaderBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_header_brand;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder,
            @NonNull TaoCheHomeHeaderBrandBean item) {
        // The list is kept in a final local so the anonymous click listeners below can still read
        // it when a tap arrives long after convert has returned.
        final List<TaoCheHomeHeaderResponseBean.BrandsListBean> brands = item.getBrandsList();
        // Only a list of exactly five binds anything. With null, four or six brands, convert
        // returns without touching any slot, so the image, text and listener views are left as
        // they were.
        if (brands != null && brands.size() == 5) {
            ((ImageRequest) ImageLoader3.load(
                    ValueUtils.orEmpty(brands.get(0).getLogoUrl()))
                    .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL))
                    .into((ImageView) holder.findView(R.id.taoche_brand_1_image));
            ((TextView) holder.findView(R.id.taoche_brand_1_text)).setText(EmptyCheckUtil.checkEmpty(brands.get(0).getBrandName()));
            // The whole content area of each slot is the tap target. Its listener looks up the
            // brand by index only at tap time, so slot 1 opens brands.get(0), slot 2 opens
            // brands.get(1), and so on up to slot 5 and brands.get(4). Adding or moving a slot
            // means changing the layout ids and the index together.
            holder.findView(R.id.taoche_brand_1_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(brands.get(0));
                }
            });
            ((ImageRequest) ImageLoader3.load(
                    ValueUtils.orEmpty(brands.get(1).getLogoUrl()))
                    .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL))
                    .into((ImageView) holder.findView(R.id.taoche_brand_2_image));
            ((TextView) holder.findView(R.id.taoche_brand_2_text)).setText(EmptyCheckUtil.checkEmpty(brands.get(1).getBrandName()));
            holder.findView(R.id.taoche_brand_2_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(brands.get(1));
                }
            });
            ((ImageRequest) ImageLoader3.load(
                    ValueUtils.orEmpty(brands.get(2).getLogoUrl()))
                    .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL))
                    .into((ImageView) holder.findView(R.id.taoche_brand_3_image));
            ((TextView) holder.findView(R.id.taoche_brand_3_text)).setText(EmptyCheckUtil.checkEmpty(brands.get(2).getBrandName()));
            holder.findView(R.id.taoche_brand_3_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(brands.get(2));
                }
            });
            ((ImageRequest) ImageLoader3.load(
                    ValueUtils.orEmpty(brands.get(3).getLogoUrl()))
                    .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL))
                    .into((ImageView) holder.findView(R.id.taoche_brand_4_image));
            ((TextView) holder.findView(R.id.taoche_brand_4_text)).setText(EmptyCheckUtil.checkEmpty(brands.get(3).getBrandName()));
            holder.findView(R.id.taoche_brand_4_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(brands.get(3));
                }
            });
            ((ImageRequest) ImageLoader3.load(
                    ValueUtils.orEmpty(brands.get(4).getLogoUrl()))
                    .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL))
                    .into((ImageView) holder.findView(R.id.taoche_brand_5_image));
            ((TextView) holder.findView(R.id.taoche_brand_5_text)).setText(EmptyCheckUtil.checkEmpty(brands.get(4).getBrandName()));
            holder.findView(R.id.taoche_brand_5_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(brands.get(4));
                }
            });
        }
    }

    /**
     * Logs a click under a fixed tag, then opens the used-car screen with the "mbid" key plus the
     * brand's id and name. getContext() is cast to Activity, so an adapter built with a
     * non-Activity context throws ClassCastException on the first tap.
     */
    private void onBrandClick(TaoCheHomeHeaderResponseBean.BrandsListBean brandsListBean) {
        EventorUtils2.trackClick("remenpinpai");
        String brandId = brandsListBean.getBrandId();
        String brandName = brandsListBean.getBrandName();
        TaoCheNavigator.openUsedCarScreen((Activity) getContext(), "mbid", brandId, brandName);
    }
}
