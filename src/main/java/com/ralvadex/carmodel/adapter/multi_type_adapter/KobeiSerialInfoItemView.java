/*
 * Provides the car-series row type of a multi-type recycler list. Items with state type 607 that
 * are a SerialPriceInfoBean show the series image, name, reference price range, price cut and an
 * optional market tag. The price fields are hidden when their value is empty, and the tag appears
 * only when carMarket is present. Tapping the row reports a click with the series id, then opens
 * the series introduction screen for that id and name.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class KobeiSerialInfoItemView implements IRecycleItemView {

    private Activity activity;

    public KobeiSerialInfoItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_serial_info_item;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isSerialInfoType((IBaseBean) item, position);
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindSerialInfo(holder, (IBaseBean) item, position);
    }

    /**
     * 是否是车系信息
     */
    public boolean isSerialInfoType(IBaseBean baseBean, int position) {
        return baseBean.getStateType() == 607;
    }

    /**
     * 车系
     */
    public void bindSerialInfo(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        // Null beans and beans of other classes are skipped, so the row's views keep whatever they
        // showed before.
        if (null != baseBean) {
            // 车系信息
            if (baseBean instanceof SerialPriceInfoBean) {
                SerialPriceInfoBean bean = ((SerialPriceInfoBean) baseBean);
                // Kept final because the click listener below reads the id and name after binding
                // has returned.
                final String serialId = bean.serialId;
                final String serialName = bean.serialName;
                String cutPrice = bean.cutPrice;
                String referPriceRange = bean.referPriceRange;
                String image = bean.image;

                ImageView ivPic = (ImageView) holder.getView(R.id.carmodel_iv_pic);
                TextView tvTitle = (TextView) holder.getView(R.id.carmodel_tv_title);
                TextView tvPrice = (TextView)holder.getView(R.id.carmodel_tv_price);
                TextView tvReducePrice = (TextView) holder.getView(R.id.carmodel_tv_reduce_price);
                // 加载图片
                ImageLoader3.load(image)
                        .into(ivPic);
                // 车型名字
                tvTitle.setText(serialName == null ? "" : serialName);
                // 优惠降价
                if (!TextUtils.isEmpty(cutPrice)) {
                    // TextUtils.isEmpty treats both null and "" as missing, so either one hides
                    // the view. Both branches set the visibility, so a reused row never keeps the
                    // previous series' state.
                    tvReducePrice.setVisibility(View.VISIBLE);
                    tvReducePrice.setText(cutPrice);
                } else {
                    tvReducePrice.setVisibility(View.GONE);
                }
                // 官方价格
                if (!TextUtils.isEmpty(referPriceRange)) {
                    // Same rule as the price cut: a non-empty range is shown as given, and null or
                    // "" hides the price view.
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(referPriceRange);
                } else {
                    tvPrice.setVisibility(View.GONE);
                }

                // 标签
                TextView tvMarket = (TextView)holder.getView(R.id.tv_tag_go_public_serial_latest);
                SerialPriceInfoBean.CarMarketBean carMarketBean = bean.carMarket;
                // A present market bean shows the tag with its value and the market-tag
                // background. A null one hides the tag, and both cases set the visibility again.
                if(carMarketBean != null) {
                    tvMarket.setVisibility(View.VISIBLE);
                    tvMarket.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    tvMarket.setText(carMarketBean.getValue());
                }
                else {
                    tvMarket.setVisibility(View.GONE);
                }

                // 点击事件
                holder.getView(R.id.carmodel_rl_root).setOnClickListener(new View.OnClickListener() {
                    // The handler first reports the click under serialId with the fixed region and
                    // product strings, then opens the introduction screen, so each tap is logged
                    // before navigating.
                    @Override
                    public void onClick(View v) {
                        // 车型点击 埋点
                        EventorUtils2.reportClick(serialId, 0, "xiangguanchexi", "car_model");

                        // 跳转车型详情
                        Intent carInfo = CarModelIntroduceActivity.newIntent(activity, serialId, serialName);
                        // Starts the screen from the activity given at construction. serialId and
                        // serialName are the values captured when this row was bound.
                        activity.startActivity(carInfo);
                    }
                });
            }
        }
    }
}
