/*
 * Binds one car-style row: the name, a power and transmission line, the current and reference
 * prices, the dealer count and up to two tags. A click logs an event and opens the style detail
 * screen for the car's id. A price ending in a unit suffix gets that suffix recolored and shrunk
 * to 12dp. The reference price is struck through only while the car is on the market. bindTag is
 * the shared styling step for both tag views.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarTag;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class HotCarDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public HotCarDelegate(Context context) {
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_hot_car;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // Used for items with state type 4; bindView ignores anything that is not a CarInfo.
        return item.getStateType() == 4;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        if(item==null||!(item instanceof CarInfo)){
            return;
        }
        final CarInfo carInfo=(CarInfo) item;
        // The listener is set on every bind, so a reused row always opens the detail for the car
        // it currently shows.
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClick("renxiaochekuan");
                Intent intent = CarStyleDetailActivity.newIntent(context, carInfo.carId);
                context.startActivity(intent);
            }
        });

        // The divider is hidden for the item flagged as the end and shown otherwise; both branches
        // are needed because the same view can be bound again for another item.
        if(carInfo.isEnd){
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        String concat = CarModelUtils.concatWithSuffix(carInfo.year, carInfo.name);
        ((TextView)holder.getView(R.id.tv_car_name)).setText(TextUtils.isEmpty(concat)?"":concat);
        String type = CarModelUtils.concatWithSpace(carInfo.maxPower, carInfo.tranAndGearNum);
        ((TextView)holder.getView(R.id.tv_car_type)).setText(TextUtils.isEmpty(type)?"":type);
        String price=carInfo.minPrice;
        String oldPrice=carInfo.referPrice;
        String dealerCount=carInfo.dealerCount;

        TextView tvPrice=holder.getView(R.id.tv_car_money);
        TextView tvOldPrice=holder.getView(R.id.tv_car_old_money);
        TextView tvDealer=holder.getView(R.id.tv_dealer);
        // A null or empty price shows the fixed "暂无" text instead.
        if (!StringUtils.isEmpty(price)) {
            // The span covers only the last character, the unit: for "12.58万" (length 6) that is
            // indices 5 to 6, which get the carmodel_c_101010 color and 12dp size, since the
            // second argument of AbsoluteSizeSpan marks the size as dip.
            if (price.endsWith("万")) {//xx.xx万
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder(price);
                ForegroundColorSpan priceSizeSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010));
                priceBuilder.setSpan(priceSizeSpan, price.length()-1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                AbsoluteSizeSpan ab = new AbsoluteSizeSpan(12,true);
                priceBuilder.setSpan(ab, price.length()-1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(priceBuilder);
            } else if (price.endsWith("万起")) {//xx.xx万起
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder(price);
                ForegroundColorSpan priceSizeSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010));
                priceBuilder.setSpan(priceSizeSpan, price.length() - 2, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                AbsoluteSizeSpan ab = new AbsoluteSizeSpan(12, true);
                priceBuilder.setSpan(ab, price.length() - 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(priceBuilder);
            } else {
                tvPrice.setText(price);
            }
        } else {
            tvPrice.setText("暂无");
        }

        // Only the strike-through flag is added or cleared; the paint's other flags stay.
        // Off-market cars get the "预售价" prefix and no strike-through.
        if (oldPrice != null) {
            if (carInfo.onMarket) {
                tvOldPrice.setText(oldPrice);
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else {
                tvOldPrice.setText("预售价" + oldPrice);
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            tvOldPrice.setText("");
            // Clearing the flag in this branch too stops a reused view from keeping the
            // strike-through left by an earlier on-market car.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // 上市中值显示经销商文案,未上市不显示经销商
        if (!TextUtils.isEmpty(dealerCount)) {
            if (carInfo.onMarket) {
                tvDealer.setVisibility(View.VISIBLE);
                tvDealer.setText(dealerCount);
            } else {
                tvDealer.setVisibility(View.GONE);
            }
        } else {
            tvDealer.setVisibility(View.GONE);
        }


        TextView tvSides=holder.getView(R.id.tv_car_sides);
        TextView tvUpdating=holder.getView(R.id.tv_car_updating);
        List<CarTag> carTags = carInfo.carTags;
        // Only the first and the last tag are shown. With three tags the middle one is not bound,
        // and a single tag fills tv_car_sides while tv_car_updating is hidden.
        if(!CollectionUtils.isEmpty(carTags)){
            tvSides.setVisibility(View.VISIBLE);
            CarTag carTagFirst=carTags.get(0);
            bindTag(carTagFirst,tvSides);

            if(carTags.size()>=2){
                tvUpdating.setVisibility(View.VISIBLE);
                CarTag carTag2=carTags.get(carTags.size()-1);
                bindTag(carTag2,tvUpdating);
            }else{
                tvUpdating.setVisibility(View.GONE);
            }
        } else {
            tvSides.setVisibility(View.GONE);
            tvUpdating.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the tag text and, for styleType "3", "1" or "2", a matching text color and background
     * drawable. Any other or null styleType changes only the text, leaving the color and
     * background from the view's previous state.
     */
    public void bindTag(CarTag carTag,TextView tv){
        tv.setText(carTag.value);
        if ("3".equals(carTag.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_FF4B3B));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
        if ("1".equals(carTag.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);
        }
        if ("2".equals(carTag.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_F6AE21));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_yellow);
        }
    }
}
