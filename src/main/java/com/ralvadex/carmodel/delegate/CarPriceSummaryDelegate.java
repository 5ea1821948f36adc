/*
 * Binds one car-trim row in a multi-type list: it renders name, tags, price and guide price, and
 * wires row and button taps to tracking events and new screens. Rows whose state type is 16 are
 * routed here by matches, and bindViewHolder then fills the holder's views from a CarInfo. Only
 * rows with sale state "1" get the bottom bar, whose compare control reads and writes the
 * CompareCarCache singleton. markAdded and markCompare switch that control between its two looks,
 * and toCarSummary copies the row into the CarSummary form the cache stores.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarTag;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.widget.FontAlignedImageSpan;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class CarPriceSummaryDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used for resources, colors and drawables, and to start activities from the click listeners,
     * so it must be able to start activities.
     */
    private Context context;

    public CarPriceSummaryDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_price_summarize;
    }

    @Override
    public boolean matches(IBaseBean data, int position) {
        // Only rows whose state type is 16 are drawn by this delegate; data must be non-null here
        // because getStateType is called without a check.
        return data.getStateType() == 16;
    }

    @Override
    public void bindViewHolder(RecycleViewHolder holder, IBaseBean data, int position) {
        // Rows of another bean type are left untouched, so the holder keeps whatever it showed
        // before.
        if (data == null || !(data instanceof CarInfo)) {
            return;
        }
        final CarInfo carInfo = (CarInfo) data;
        //中间包含线
        View viewLine = holder.getView(R.id.view_line);
        if (carInfo.removeLine) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        //去车款页
        holder.getView(R.id.rl_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithDetails("chekuanye", carInfo.carId, "", "chekuanliebiao", "");

                Intent intent = CarStyleDetailActivity.newIntent(context, carInfo.carId);
                context.startActivity(intent);
            }
        });

        TextView tvCarGrade = (TextView) holder.getView(R.id.tv_car_grade);
        if (carInfo.tranAndGearNum != null) {
            tvCarGrade.setText(carInfo.tranAndGearNum);
        }

        //车名
        TextView btnHot = (TextView) holder.getView(R.id.tv_car_year_name);
        if (!StringUtils.isEmpty(carInfo.name)) {
            String name = carInfo.year + "款 " + carInfo.name;
            // For hot trims a trailing " 1" is appended so that its last character can be covered
            // by the hot icon span.
            if (carInfo.hot) {
                name += " 1";
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                // The icon is only used when the full text, suffix included, is 2 to 36 chars
                // long; for example "2020款 X 1" is 10 chars, so the icon span covers index 9 to
                // 10. Longer names are shown without the suffix or icon.
                if (name.length() >= 2 && name.length() <= 36) {
                    Drawable hotImage = ContextCompat.getDrawable(context, R.drawable.carmodel_icon_list_hot_nor);
                    // An ImageSpan draws nothing visible without bounds, so the drawable is sized
                    // to its intrinsic width and height first.
                    hotImage.setBounds(0, 0, hotImage.getIntrinsicWidth(), hotImage.getIntrinsicHeight());
                    builder.setSpan(new FontAlignedImageSpan(hotImage), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    btnHot.setText(builder);
                } else {
                    btnHot.setText(carInfo.year + "款 " + carInfo.name);
                }
            } else {
                btnHot.setText(name);
            }
        }

        TextView tvCarSides = (TextView) holder.getView(R.id.tv_car_sides);
        TextView tvCarUpdating = (TextView) holder.getView(R.id.tv_car_updating);
        TextView tvCarEv = (TextView) holder.getView(R.id.tv_car_ev);

        // The first tag goes to tvCarSides and the second to tvCarUpdating only when there are
        // exactly two tags; with three or more, only the first is shown.
        List<CarTag> carTags = carInfo.carTags;
        if (!ListUtils.isEmpty(carTags)) {
            tvCarSides.setVisibility(View.VISIBLE);
            CarTag carTag = carTags.get(0);
            bindTag(carTag, tvCarSides);

            if (2 == carTags.size()) {
                tvCarUpdating.setVisibility(View.VISIBLE);
                CarTag carTag2 = carTags.get(1);
                bindTag(carTag2, tvCarUpdating);
            } else {
                tvCarUpdating.setVisibility(View.GONE);
            }
        } else {
            tvCarSides.setVisibility(View.GONE);
            tvCarUpdating.setVisibility(View.GONE);
        }

        if (carInfo.hunDongCar) {
            tvCarEv.setVisibility(View.VISIBLE);
        } else {
            tvCarEv.setVisibility(View.GONE);
        }

        //车款指导价 降价拐点
        TextView carPriceNow = (TextView) holder.getView(R.id.tv_car_price_now);
        ImageView ivDown = (ImageView) holder.getView(R.id.iv_down);
        TextView carPriceDown = (TextView) holder.getView(R.id.tv_car_price_down);
        TextView carPriceBefore = (TextView) holder.getView(R.id.tv_car_price_before);
        String minPrice = carInfo.minPrice;
        String dealerCount = carInfo.dealerCount;
        String referPrice = carInfo.referPrice;
        // Without a dealer count the guide price is shown with the "指导价：" label; with one, any
        // existing label is stripped so the text stands beside the dealer count.
        if (StringUtils.isEmpty(dealerCount)) {
            referPrice = "指导价：" + referPrice;
        } else {
            if (referPrice != null && referPrice.contains("指导价：")) {
                referPrice = referPrice.replace("指导价：", "");
            }
        }
        if (!StringUtils.isEmpty(minPrice)) {
            if (minPrice.startsWith("暂无")) {
                carPriceNow.setText(minPrice);
            } else {
                // The size is set to 24sp here because a missing price below resets it to 20sp,
                // and recycled holders would otherwise keep the smaller size.
                carPriceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                SpannableStringBuilder builder = new SpannableStringBuilder(minPrice);
                // The last two characters are drawn at 12sp in a darker color and the rest in
                // bold; for a 6-char price, indices 4–5 are small and 0–3 bold. Strings of 2 chars
                // or fewer get no spans.
                if (minPrice.length() > 2) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010)), minPrice.length() - 2, minPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(12, true), minPrice.length() - 2, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, minPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                carPriceNow.setText(builder);
            }
        }

        if (!StringUtils.isEmpty(referPrice)) {
            carPriceBefore.setText(referPrice);
            // ORs in the strike-through flag so the other paint flags, such as anti-aliasing, are
            // kept.
            carPriceBefore.getPaint().setFlags(carPriceBefore.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Runs after the text set above and decides the final state: a missing or "暂无" price
        // replaces the text with "暂无报价" at 20sp and hides the guide price and the price-drop
        // views.
        if (StringUtils.isEmpty(carInfo.minPrice) || carInfo.minPrice.startsWith("暂无")) {
            carPriceNow.setText("暂无报价");
            carPriceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            carPriceBefore.setVisibility(View.GONE);
            carPriceDown.setVisibility(View.GONE);
            ivDown.setVisibility(View.GONE);
        } else {
            //如果没有指导价，显示 指导价：暂无
            if (StringUtils.isEmpty(carInfo.referPrice)) {
                carPriceBefore.setText("指导价：暂无");
                carPriceBefore.setVisibility(View.VISIBLE);
                ivDown.setVisibility(View.GONE);
                carPriceDown.setVisibility(View.GONE);
            } else {
                // 降低拐点信息
                carPriceNow.setVisibility(View.VISIBLE);
                carPriceBefore.setVisibility(View.VISIBLE);
                // The drop arrow and dealer count appear only when both a guide price and a dealer
                // count exist.
                if (!StringUtils.isEmpty(dealerCount)) {
                    ivDown.setVisibility(View.VISIBLE);
                    carPriceDown.setVisibility(View.VISIBLE);
                    carPriceDown.setText(dealerCount);
                } else {
                    ivDown.setVisibility(View.GONE);
                    carPriceDown.setVisibility(View.GONE);
                }
            }
        }

        final View rlBottom = holder.getView(R.id.rl_bottom);

        // Only "1" reaches the button wiring below. Every other state hides the bottom bar and
        // returns early.
        String saleState = carInfo.saleState;
        if ("1".equals(saleState)) {
            rlBottom.setVisibility(View.VISIBLE);
        } else if ("4".equals(saleState)) {
            rlBottom.setVisibility(View.GONE);
            return;
        } else {
            rlBottom.setVisibility(View.GONE);
            return;
        }

        // 降价通知
        TextView btnCarDown = (TextView) holder.getView(R.id.tv_down_price);
        btnCarDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 询底价
        TextView btnAskPrice = (TextView) holder.getView(R.id.tv_ask_price);
        btnAskPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the ask-price click and then opens the price-inquiry screen for this series
                // and trim.
                EventorUtils2.trackClickWithRegionRef("xundijia", "chekuanliebiao", carInfo.carId);
                Intent createPriceAskIntent = PriceAskIntents.createPriceAskIntent(context, carInfo.serialId, carInfo.carId, "xundijia", "chexizongshuyejieshao", "chekuanliebiao");
                context.startActivity(createPriceAskIntent);
            }
        });

        //计算购车费用
        LinearLayout llJisuan = (LinearLayout) holder.getView(R.id.ll_jisuan);
        llJisuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegion("jisuan", "chekuanliebiao");
                String serialName = carInfo.serialName;
                String year = carInfo.year;
                String carName = carInfo.name;
                // Builds the title for the calculator as "<series> <year>款 <name>", for example "S
                // 2020款 N".
                String serialCarName = serialName + " " + year + "款 " + carName;
                Intent intent = CarCalculatorActivity.createIntent(context, "", carInfo.carId, carInfo.serialId, serialCarName);
                context.startActivity(intent);
            }
        });

        // 比较
        CarSummary car = CompareCarCache.getInstance().getCar(carInfo.carId);
        final LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_duibi);
        final TextView tvDuibi = (TextView) holder.getView(R.id.tv_car_duibi);
        final ImageView ivDuibi = (ImageView) holder.getView(R.id.iv_car_duibi);
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击添加到对比 埋点
                if (!StringUtils.isEmpty(carInfo.carId)) {
                    EventorUtils2.trackClickWithRegion("duibi", "chekuanliebiao");
                    // markAdded also clears this listener, so later taps do nothing until the row
                    // is bound again.
                    markAdded(tvDuibi, ivDuibi, ll);
                    CarSummary carSummary = CarPriceSummaryDelegate.this.toCarSummary(carInfo);
                    // 不管在不在先存起来
                    CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                            carSummary.getmSeriesName(), carInfo.serialPicture, CompareCarCache.getInstance().getCompareCount(true) >= 10 ? false : true);

                    trackView(v);
                }
            }
        });

        // A trim not yet in the cache is stored through saveCar and shown as not added; a cached
        // trim whose compare flag is "1" is shown as added with its tap disabled.
        if (car == null) {// 如果没有存过 则存起来
            CarSummary carSummary = toCarSummary(carInfo);
            CompareCarCache.getInstance().saveCar(carSummary, carSummary.getmSerierId(), carSummary.getmSeriesName(), carInfo.serialPicture);
            markCompare(tvDuibi, ivDuibi, ll);

        } else if ("1".equals(car.getmCompare())) {
            markAdded(tvDuibi, ivDuibi, ll);
        } else {
            markCompare(tvDuibi, ivDuibi, ll);
        }
    }

    /**
     * Greys the compare label, swaps in the added icon and removes the click listener so the trim
     * cannot be added twice.
     */
    private void markAdded(TextView tvCompare, ImageView ivCompare,
                           final LinearLayout ll) {
        tvCompare.setText("已加");
        tvCompare.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
        ivCompare.setImageResource(R.drawable.carmodel_yijia);
        ll.setOnClickListener(null);
    }

    /**
     * Restores the compare label, color and icon; it does not touch the listener, which
     * bindViewHolder sets before calling it.
     */
    private void markCompare(TextView tvCompare, ImageView ivCompare,
                             LinearLayout ll) {
        tvCompare.setText("对比");
        tvCompare.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_494949));
        ivCompare.setImageResource(R.drawable.carmodel_duibi);
    }

    /**
     * Sets the tag text and, for style types "1", "2" and "3", its color and background; any other
     * value keeps the style the view already had.
     */
    public void bindTag(CarTag carTag, TextView tag) {
        tag.setText(carTag.value);
        String styleType = carTag.styleType;
        // 样式类型，1：灰色，2：黄色，3：红色
        if ("3".equals(styleType)) {
            tag.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_FF4B3B));
            tag.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);

        }
        if ("1".equals(styleType)) {
            tag.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
            tag.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);

        }
        if ("2".equals(styleType)) {
            tag.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_F6AE21));
            tag.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_yellow);

        }
    }

    private void trackView(View v) {
        // Posts the tapped view itself as the event to the EventDispatcher singleton.
        EventDispatcher.getInstance().postEvent(v);
    }

    /**
     * Never returns null: a null input yields an empty CarSummary. supportType is turned into a
     * String by concatenation with "".
     */
    private CarSummary toCarSummary(CarInfo carInfo) {
        CarSummary carSummary = null;
        if (carInfo != null) {
            carSummary = new CarSummary();
            carSummary.setmGroupName("");
            carSummary.setName(carInfo.name);
            carSummary.setmSerierId(carInfo.serialId);
            carSummary.setmSeriesName(carInfo.serialName);
            carSummary.serialPicture = carInfo.serialPicture;
            carSummary.setYear(carInfo.year);
            carSummary.setCarId(carInfo.carId);
            carSummary.setReferPrice(carInfo.referPrice);
            carSummary.setMinPrice(carInfo.minPrice);
            carSummary.setIsSupport(carInfo.isSupport);
            carSummary.setTrans(carInfo.trans);
            carSummary.setCarImg(carInfo.carImg);
            carSummary.setSaleState(carInfo.saleState);
            carSummary.setNewSaleStatus(carInfo.newSaleStatus);
            carSummary.setCarLink(carInfo.carLink);
            carSummary.setSupportType(carInfo.supportType + "");
            carSummary.setImportType(carInfo.importType);
            carSummary.setmMallPrice(carInfo.mallPrice);
            carSummary.setCarPV(carInfo.carPV);
            carSummary.setIsTax(carInfo.isTax);
            carSummary.setTaxRelief(carInfo.taxRelief);
        } else {
            carSummary = new CarSummary();
        }
        return carSummary;
    }
}
