/*
 * Binds one car-style row of a multi-type summary list from a SummarizeCarStyleItemBean. It sets
 * the divider, name, transmission, attention bar, up to two tags and the hybrid badge. The price
 * block is built in two passes: first minPrice and referPrice are formatted, then visibility is
 * chosen and the text is overwritten when prices are missing. Sale state "1", "4" or "2" then
 * decides which price views and bottom actions appear; any other value leaves them as the reused
 * holder had them. States "1" and "2" read and write CompareCarCache for the ll_duibi button.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.CompareCarCache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleItemBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.SaleStateUtils;
import com.ralvadex.carmodel.utils.StatisticsUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.UsedCarRouter;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;
import com.ralvadex.carmodel.utils.CluesNavigator;
import com.ralvadex.libcommon.tools.CollectionUtil;
import com.ralvadex.libcommon.tools.TextTools;

import java.util.Collection;
import java.util.List;

public class SummarizeCarStyleAdapter extends BaseLayoutBinder<MultiTypeSummarizeCarStyleItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Receives row taps as action 1107 with the car id, and ll_duibi taps as 1101 with the whole
     * item. Only the ll_duibi handlers check it for null.
     */
    private ItemActionListener carStyleListener;

    public SummarizeCarStyleAdapter(Context context, ItemActionListener carStyleListener) {
        super(context);
        this.carStyleListener = carStyleListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_car_style_item_view;
    }

    @Override
    protected void convert(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeCarStyleItemBean item) {
        final SummarizeCarStyleItemBean styleItem = item.getStyleItemBean();
        View view_line = holder.findView(R.id.view_line);
        // Both branches set visibility because holders are reused and would otherwise keep an
        // earlier row's divider state.
        if (styleItem.isRemoveLine()) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        holder.findView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read inside the click rather than captured at bind time, so it
                // follows the holder if the list shifts.
                carStyleListener.onActionWithType(1107, styleItem.getCarId(),
                        getPosition(holder));
            }
        });

        TextView tv_car_grade = holder.findView(R.id.tv_car_grade);
        // A null value leaves the old text of a reused view in place. The year and name line below
        // does the same when the name is empty.
        if (styleItem.getTranAndGearNum() != null) {
            tv_car_grade.setText(styleItem.getTranAndGearNum());
        }

        TextView tv_car_year_name = holder.findView(R.id.tv_car_year_name);
        if (!TextTools.isEmpty(styleItem.getName())) {
            // For example, year "2020" and name "X" give "2020款 X".
            tv_car_year_name.setText(String.format("%s款 %s", styleItem.getYear(), styleItem.getName()));
        }

        if (!TextTools.isEmpty(styleItem.getPvPercent())) {
            holder.findView(R.id.carmodel_ll_attention).setVisibility(View.VISIBLE);
            ProgressBar progressBar = holder.findView(R.id.carmodel_pb_attetion_rate);
            int rate = 0;
            try {
                // pvPercent is read as a fraction: "0.357" becomes 35.7 and the cast truncates it
                // to 35. An unparsable string is caught and the bar shows 0.
                rate = (int) (Float.parseFloat(styleItem.getPvPercent()) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressBar.setProgress(rate);
        } else {
            holder.findView(R.id.carmodel_ll_attention).setVisibility(View.GONE);
        }


        TextView tv_car_sides = holder.findView(R.id.tv_car_sides);
        TextView tv_car_updating = holder.findView(R.id.tv_car_updating);
        TextView tv_car_ev = holder.findView(R.id.tv_car_ev);

        List<SummarizeCarStyleItemBean.CarTagsBean> carTags = styleItem.getCarTags();
        // Only the first two tags are used. One tag shows tv_car_sides only and exactly two tags
        // show both views. Three or more show only the first, because the second view needs a size
        // of exactly 2.
        if (!CollectionUtil.isEmpty((Collection) carTags)) {
            tv_car_sides.setVisibility(View.VISIBLE);
            bindTag(carTags.get(0), tv_car_sides);
            if (2 == carTags.size()) {
                tv_car_updating.setVisibility(View.VISIBLE);
                bindTag(carTags.get(1), tv_car_updating);
            } else {
                tv_car_updating.setVisibility(View.GONE);
            }
        } else {
            tv_car_sides.setVisibility(View.GONE);
            tv_car_updating.setVisibility(View.GONE);
        }

        if (styleItem.isHunDongCar()) {
            tv_car_ev.setVisibility(View.VISIBLE);
        } else {
            tv_car_ev.setVisibility(View.GONE);
        }

        TextView tv_car_price_now = holder.findView(R.id.tv_car_price_now);
        ImageView iv_down = holder.findView(R.id.iv_down);
        TextView tv_car_price_down = holder.findView(R.id.tv_car_price_down);
        TextView tv_car_price_before = holder.findView(R.id.tv_car_price_before);

        String minPrice = styleItem.getMinPrice();
        // dealerMinPrice holds getDealerCount(). Below, its emptiness decides three things:
        // whether referPrice gets a sale-state label or loses a "指导价：" prefix, whether the
        // reference price is struck through, and whether the drop arrow shows.
        String dealerMinPrice = styleItem.getDealerCount();
        String referPrice = styleItem.getReferPrice();

        if (TextTools.isEmpty(dealerMinPrice)) {
            // The label from SaleStateUtils is joined with a full-width colon, so referPrice is
            // never empty after this branch. An empty reference becomes just "label：".
            referPrice = SaleStateUtils.priceLabelForCode(styleItem.getSaleState()) + "：" + referPrice;
        } else if (referPrice != null && referPrice.contains("指导价：")) {
            referPrice = referPrice.replace("指导价：", "");
        }
        if(!TextTools.isEmpty(minPrice)){
            // A price starting with 暂无 is shown as it is at the current size. The check further
            // down then replaces it with 暂无报价 at 16sp.
            if(minPrice.startsWith("暂无")){
                tv_car_price_now.setText(minPrice);
            } else {
                tv_car_price_now.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

                SpannableStringBuilder builder = new SpannableStringBuilder(minPrice);
                // Prices of two characters or fewer keep the 24sp size with no spans. For a
                // six-character price, indices 0–3 are bold, and the last two (4 and 5) are drawn
                // at 12dp in carmodel_c_101010.
                if (minPrice.length() > 2) {
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan 为文字背景色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat
                            .getColor(getContext(), R.color.carmodel_c_101010));
                    builder.setSpan(foregroundColorSpan, minPrice.length() - 2, minPrice.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    builder.setSpan(sizeSpan, minPrice.length() - 2, minPrice.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(styleSpan, 0, minPrice.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_car_price_now.setText(builder);
            }
        }
        if (!TextTools.isEmpty(referPrice)) {
            tv_car_price_before.setText(referPrice);
            // The strike flag is set or cleared explicitly each time, because a reused TextView
            // keeps the paint flags of its previous row.
            if (!TextTools.isEmpty(dealerMinPrice)) {
                tv_car_price_before.setPaintFlags(tv_car_price_before.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_car_price_before.setPaintFlags(tv_car_price_before.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }


        // This check re-reads the bean instead of the local minPrice. A missing or 暂无 price forces
        // 暂无报价 at 16sp and hides the reference, drop and arrow views. The middle branch only
        // rewrites the reference text as "label：暂无" and changes no visibility.
        if (TextTools.isEmpty(styleItem.getMinPrice()) || styleItem.getMinPrice().startsWith("暂无")) {
            tv_car_price_now.setText("暂无报价");
            tv_car_price_now.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_car_price_before.setVisibility(View.GONE);
            tv_car_price_down.setVisibility(View.GONE);
            iv_down.setVisibility(View.GONE);
        } else if (TextTools.isEmpty(styleItem.getReferPrice())) {
            tv_car_price_before.setText(String.format("%s：暂无",
                    SaleStateUtils.priceLabelForCode(styleItem.getSaleState())));
        }else{
            tv_car_price_now.setVisibility(View.VISIBLE);
            tv_car_price_before.setVisibility(View.VISIBLE);

            // The drop text shows the dealerMinPrice string itself, next to the arrow.
            if (!TextTools.isEmpty(dealerMinPrice)) {
                iv_down.setVisibility(View.VISIBLE);
                tv_car_price_down.setVisibility(View.VISIBLE);
                tv_car_price_down.setText(dealerMinPrice);
            } else {
                iv_down.setVisibility(View.GONE);
                tv_car_price_down.setVisibility(View.GONE);
            }
        }

        final View rl_bottom = holder.findView(R.id.rl_bottom);
        String saleState = styleItem.getSaleState();
        // Sale state "1" shows the bottom bar with the down-price, ask-price, calculator and
        // ll_duibi actions.
        if ("1".equals(saleState)) {
            rl_bottom.setVisibility(View.VISIBLE);
            TextView tv_down_price = holder.findView(R.id.tv_down_price);
            tv_down_price.setText(CluesNavigator.getDownPriceText());

            tv_down_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter context is cast to Activity, so this tap needs the adapter to
                    // have been built with an Activity context. The same holds for the used-car
                    // link in state "2".
                    getContext().startActivity(CluesNavigator.createDownPriceIntent((Activity) getContext(), styleItem.getCsId(),
                            "", "", "", ""));
                }
            });

            TextView tv_ask_price = holder.findView(R.id.tv_ask_price);

            tv_ask_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtils.clickWithId("xundijia", "chekuanliebiao", styleItem.getCarId());
                    // Sends the car series id and the car id, plus the fixed statistic labels also
                    // passed to StatisticsUtils just above.
                    Intent intent = CluesNavigator.createAskPriceIntent(getContext(), styleItem.getCsId(), styleItem.getCarId(),
                            "xundijia", "chexizongshuyejieshao", "chekuanliebiao");
                    getContext().startActivity(intent);

                }
            });

            LinearLayout ll_jisuan = holder.findView(R.id.ll_jisuan);
            ll_jisuan.setVisibility(View.VISIBLE);
            ll_jisuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtils.click("gouchejisuan", "chekuanliebiao");
                    // The name is built from the series name, year and style name. For example,
                    // series "S", year "2020" and name "X" give "S 2020款 X".
                    String carNamt = styleItem.getSerialName() + " " + styleItem.getYear() + "款 " + styleItem.getName();
                    Intent intent = CarCalculatorActivity.createIntent(getContext(), "", styleItem.getCarId(),
                            styleItem.getCsId(), carNamt);
                    getContext().startActivity(intent);
                }
            });

            // Looked up once at bind time. A missing entry is created below so that later binds
            // find it.
            final CarSummary summary = CompareCarCache.getInstance().getCar(styleItem.getCarId());
            final LinearLayout ll_duibi = holder.findView(R.id.ll_duibi);
            final TextView tv_car_duibi = holder.findView(R.id.tv_car_duibi);
            final ImageView iv_car_duibi = holder.findView(R.id.iv_car_duibi);
            // The listener is attached before the button state is chosen because setAddedState
            // removes it. A car already added therefore ends up with no handler, and a tap
            // switches the button to the added look right away, so it cannot fire twice.
            ll_duibi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextTools.isEmpty(styleItem.getCarId())) {
                        StatisticsUtils.click("duibi", "chekuanliebiao");
                        setAddedState(tv_car_duibi, iv_car_duibi, ll_duibi);
                        CarSummary carSummary = buildCarSummary(styleItem);
                        // The last argument is true only while getCompareCount(true) reports fewer
                        // than 10. After saving, the listener receives 1101 with the whole item
                        // and the ll_duibi view.
                        CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                                carSummary.getmSeriesName(), styleItem.getSerialPicture(), CompareCarCache.getInstance().getCompareCount
                                        (true) < 10);
                        if (carStyleListener != null) {
                            carStyleListener.onItemClick(1101, item, ll_duibi, getPosition(holder));
                        }
                    }
                }
            });

            // A car not yet cached is stored with saveCar and starts in the compare state. Only a
            // getmCompare() of "1" counts as added.
            if (summary == null) {
                CarSummary carSummary = buildCarSummary(styleItem);
                CompareCarCache.getInstance().saveCar(carSummary, carSummary.getmSerierId(),
                        carSummary.getmSeriesName(), styleItem.getSerialPicture());
                setCompareState(tv_car_duibi, iv_car_duibi, ll_duibi);
            } else {
                if ("1".equals(summary.getmCompare())) {
                    setAddedState(tv_car_duibi, iv_car_duibi, ll_duibi);
                } else {
                    setCompareState(tv_car_duibi, iv_car_duibi, ll_duibi);
                }
            }

            ((View) holder.findView(R.id.carmodel_rl_refreprice)).setVisibility(View.VISIBLE);

            ((TextView) holder.findView(R.id.tv_car_price_now)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.tv_car_price_stop_sale_now)).setVisibility(View.GONE);
            ((TextView) holder.findView(R.id.tv_car_price_before)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.tv_ask_price)).setVisibility(View.VISIBLE);
            // State "1" shows the price area and ask button and hides the stop-sale text and
            // used-car link. This undoes what a state "2" row may have set on the reused holder.
            holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);

        } else if ("4".equals(saleState)) {
            ((TextView) holder.findView(R.id.tv_car_price_now)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.tv_car_price_stop_sale_now)).setVisibility(View.GONE);
            holder.findView(R.id.carmodel_rl_refreprice).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_ask_price).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);
            // State "4" keeps the prices and the ask button but hides the whole bottom bar.
            // ll_duibi is not rebound in this branch.
            rl_bottom.setVisibility(View.GONE);

        } else if ("2".equals(saleState)) {
            // State "2" repeats the ll_duibi handling of state "1". It then hides the normal
            // prices, the calculator and the ask button, and shows the stop-sale price text.
            final CarSummary summary = CompareCarCache.getInstance().getCar(styleItem.getCarId());
            final LinearLayout ll_duibi = holder.findView(R.id.ll_duibi);
            final TextView tv_car_duibi = holder.findView(R.id.tv_car_duibi);
            final ImageView iv_car_duibi = holder.findView(R.id.iv_car_duibi);
            ll_duibi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextTools.isEmpty(styleItem.getCarId())) {
                        StatisticsUtils.click("duibi", "chekuanliebiao");
                        setAddedState(tv_car_duibi, iv_car_duibi, ll_duibi);
                        CarSummary carSummary = buildCarSummary(styleItem);
                        CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                                carSummary.getmSeriesName(), styleItem.getSerialPicture(), CompareCarCache.getInstance().getCompareCount
                                        (true) < 10);
                        if (carStyleListener != null) {
                            carStyleListener.onItemClick(1101, item, ll_duibi, getPosition(holder));
                        }
                    }
                }
            });
            if (summary == null) {
                CarSummary carSummary = buildCarSummary(styleItem);
                CompareCarCache.getInstance().saveCar(carSummary, carSummary.getmSerierId(),
                        carSummary.getmSeriesName(), styleItem.getSerialPicture());
                setCompareState(tv_car_duibi,iv_car_duibi,ll_duibi);
            } else {
                if ("1".equals(summary.getmCompare())) {
                    setAddedState(tv_car_duibi,iv_car_duibi,ll_duibi);
                } else {
                    setCompareState(tv_car_duibi,iv_car_duibi,ll_duibi);
                }
            }
            ((View) holder.findView(R.id.carmodel_rl_refreprice)).setVisibility(View.INVISIBLE);
            ((TextView) holder.findView(R.id.tv_car_price_before)).setVisibility(View.INVISIBLE);
            holder.findView(R.id.ll_jisuan).setVisibility(View.GONE);
            ((TextView) holder.findView(R.id.tv_car_price_now)).setVisibility(View.INVISIBLE);
            ((TextView) holder.findView(R.id.tv_car_price_stop_sale_now)).setVisibility(View.VISIBLE);
            // With no reference price the text reads "label：暂无", otherwise "label: price". The
            // GONE set on the used-car link here is replaced right after, so the link shows in
            // both cases.
            if (TextTools.isEmpty(styleItem.getReferPrice())) {
                ((TextView) holder.findView(R.id.tv_car_price_stop_sale_now)).setText(String.format("%s：暂无",
                        SaleStateUtils.priceLabelForCode(styleItem.getSaleState())));
                holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);
            } else {
                ((TextView) holder.findView(R.id.tv_car_price_stop_sale_now)).setText(String.format("%s: %s", SaleStateUtils.priceLabelForCode(styleItem.getSaleState()), styleItem.getReferPrice
                        ()));
            }
            holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_tv_go_ershouche).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtils.clickWithId("ershouche", "", styleItem.getCsId());
                    // Opens the used-car list for the series with the "brandid" key, the series id
                    // and the series name, which StrUtils.orEmpty guards.
                    UsedCarRouter.navigate((Activity) getContext(), "brandid", styleItem.getCsId(), StrUtils.orEmpty(styleItem.getSerialName()));
                }
            });
            holder.findView(R.id.tv_ask_price).setVisibility(View.GONE);
        }
    }

    /**
     * 对比车按钮已加点击后的状态
     */
    private void setAddedState(TextView tv_car_duibi,ImageView iv_car_duibi,LinearLayout ll_duibi){
        // Text, colour and icon switch to the added look.
        tv_car_duibi.setText("已加");
        tv_car_duibi.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_CCCCCC));
        iv_car_duibi.setImageResource(R.drawable.carmodel_yijia);
        // With the listener removed, an added car cannot be added again until the next bind
        // attaches a new handler.
        ll_duibi.setOnClickListener(null); //去除点击事件
    }

    /**
     * 对比车按钮非点击状态
     */
    private void setCompareState(TextView tv_car_duibi,ImageView iv_car_duibi,LinearLayout ll_duibi){
        // Unlike setAddedState, this leaves the click listener in place, so the button stays
        // tappable.
        tv_car_duibi.setText("对比");
        tv_car_duibi.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_494949));
        iv_car_duibi.setImageResource(R.drawable.carmodel_duibi);
    }

    /**
     * Copies the style fields CompareCarCache needs into a new CarSummary. A null styleItem gives
     * an empty CarSummary rather than null, so callers can read getmSerierId and getmSeriesName
     * without a check.
     */
    private CarSummary buildCarSummary(SummarizeCarStyleItemBean styleItem) {
        CarSummary carSummary;
        if (styleItem != null) {
            carSummary = new CarSummary();
            carSummary.setmGroupName("");
            carSummary.setName(styleItem.getName());
            carSummary.setmSerierId(styleItem.getCsId());
            carSummary.setmSeriesName(styleItem.getSerialName());
            carSummary.serialPicture = styleItem.getSerialPicture();//车系图片路径
            carSummary.setYear(styleItem.getYear());//年款
            carSummary.setCarId(styleItem.getCarId());//车型ID
            carSummary.setReferPrice(styleItem.getReferPrice());//指导价
            carSummary.setMinPrice(styleItem.getMinPrice());//经销商报价
            carSummary.setTrans(styleItem.getTranAndGearNum());
            carSummary.setSaleState(styleItem.getSaleState());
            carSummary.setNewSaleStatus(styleItem.getNewSaleStatus());
            carSummary.setCarPV(styleItem.getCarPv());//车型浏览数
            carSummary.setIsTax(styleItem.getIsTax());
        } else {
            carSummary = new CarSummary();
        }
        return carSummary;
    }

    /**
     * Types "2" and "3" share the pink style and "1" uses the gray one. Any other or null type
     * only sets the text, so the colour and background stay as the reused view had them.
     */
    public void bindTag(SummarizeCarStyleItemBean.CarTagsBean carTag, TextView textView) {
        String styleContent = carTag.getValue();
        String styleType = carTag.getStyleType();
        textView.setText(styleContent);
        if ("3".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
        if ("1".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_646464));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);
        }
        if ("2".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
    }
}
