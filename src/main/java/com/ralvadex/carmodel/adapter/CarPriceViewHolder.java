/*
 * Fills one car-style price card from a CarInfo and wires up its buttons. The constructor looks up
 * every view once and sends clicks on calcLayout and dealLayout to onClick. Each call to bind sets
 * new anonymous listeners on the card body, the ask-price button and the compare button. bind also
 * syncs the compare button with CompareCarCache: a car not yet in the cache is saved there, and a
 * cached car whose compare flag is "1" is drawn as already added. Since the same holder can be
 * bound again, bind sets both outcomes for visibility, text and strike-through, so values from an
 * earlier card do not remain.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.EventDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarTag;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class CarPriceViewHolder extends BaseCarViewHolder implements View.OnClickListener {

    TextView yearNameView;
    private TextView gradeView;
    private TextView sidesView;

    private TextView updatingView;
    private TextView priceNowView;
    private TextView priceBeforeView;
    private TextView compareText;
    private ImageView compareIcon;
    private LinearLayout compareLayout;
    private LinearLayout calcLayout;
    private LinearLayout dealLayout;
    private View dividerLine;
    private final TextView askPriceView;
    /**
     * Holds the last info passed to bind. It is assigned before the itemType check, so onClick and
     * the used-car listener always act on the most recent info, even one that bind skipped.
     */
    private CarInfo carInfo;
    /**
     * Used to start activities and resolve colors. It must be an Activity when key is "2", because
     * the used-car listener casts it.
     */
    private Context context;
    private final RelativeLayout contentLayout;

    public CarPriceViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        contentLayout = itemView.findViewById(R.id.rl_content);
        yearNameView = itemView.findViewById(R.id.tv_car_year_name);
        gradeView = itemView.findViewById(R.id.tv_car_grade);
        sidesView = itemView.findViewById(R.id.tv_car_sides);
        updatingView = itemView.findViewById(R.id.tv_car_updating);
        priceNowView = itemView.findViewById(R.id.tv_car_price_now);
        priceBeforeView = itemView.findViewById(R.id.tv_car_price_before);
        compareLayout = itemView.findViewById(R.id.ll_duibi);
        calcLayout = itemView.findViewById(R.id.ll_jisuan);
        dealLayout = itemView.findViewById(R.id.ll_chengjiao);
        askPriceView = itemView.findViewById(R.id.tv_ask_price);
        compareText = itemView.findViewById(R.id.tv_car_duibi);
        compareIcon = itemView.findViewById(R.id.iv_car_duibi);
        // Only these two layouts go to onClick; compareLayout and contentLayout get per-bind
        // listeners inside bind instead.
        calcLayout.setOnClickListener(this);
        dealLayout.setOnClickListener(this);
        dividerLine = itemView.findViewById(R.id.view_line);

    }

    @Override
    public void bind(final CarInfo info) {
        this.carInfo = info;
        // Only itemType 3 cards are filled. For null or any other type, the views keep whatever an
        // earlier bind set.
        if (info == null || info.itemType != 3) {
            return;
        }
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClick("chekuankapian");
                final Intent intent = CarStyleDetailActivity.newIntent(context, info.carId);
                context.startActivity(intent);

            }
        });
        final String key = info.key;
        // Key "1" shows the deal button; any other key, null included, hides it.
        if ("1".equals(key)) {
            dealLayout.setVisibility(View.VISIBLE);
        } else {
            dealLayout.setVisibility(View.GONE);
        }
        // Key "2" turns the ask-price button into a link to the used-car list. Every other key
        // makes it a price inquiry, with the three trailing arguments passed as empty strings.
        if ("2".equals(key)) {
            askPriceView.setText("二手车");
            askPriceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field carInfo at click time rather than the captured info. The
                    // cast throws ClassCastException if context is not an Activity.
                    final Intent intent = UsedCarListActivity.createIntent((Activity) context, carInfo.serialId);
                    context.startActivity(intent);
                }
            });

        } else {
            askPriceView.setText("询价");
            askPriceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClick("xundijia");
                    Intent intent = PriceAskIntents.createPriceAskIntent(context, info.serialId, info.carId, "", "", "");
                    context.startActivity(intent);
                }
            });
        }


        String carYear;
        // The year prefix is shown only together with a name; an empty name blanks the whole line
        // even when year is set.
        if (!StringUtils.isEmpty(info.name)) {
            carYear = info.year + "款 " + info.name;
            yearNameView.setText(carYear);
        } else {
            yearNameView.setText("");
        }
        if (info.tranAndGearNum != null) {
            gradeView.setText(info.tranAndGearNum);
        } else {
            gradeView.setText("");
        }
        if (info.removeLine) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }

        List<CarTag> carTags = info.carTags;
        // The first tag goes to sidesView. The second tag is shown only when there are exactly
        // two, so with three or more tags only the first appears.
        if (!ListUtils.isEmpty(carTags)) {
            sidesView.setVisibility(View.VISIBLE);
            bindTag(carTags.get(0), sidesView);
            if (2 == carTags.size()) {
                updatingView.setVisibility(View.VISIBLE);
                bindTag(carTags.get(1), updatingView);
            } else {
                updatingView.setVisibility(View.GONE);
            }
        } else {
            sidesView.setVisibility(View.GONE);
            updatingView.setVisibility(View.GONE);
        }

        //实际售价
        if (!StringUtils.isEmpty(info.minPrice)) {
            // Example: minPrice "12.58" gives "12.58万起", which has length 7. Both spans then cover
            // indices 5 to 7, the two-character suffix, drawn in the dark color at 12 dp while the
            // number stays at 24 sp.
            priceNowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            String temp = info.minPrice + "万起";
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);
            ForegroundColorSpan fontSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010));
            builder.setSpan(fontSpan, temp.length() - 2, temp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            builder.setSpan(sizeSpan, temp.length() - 2, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceNowView.setText(builder);
        } else {
            // With no minimum price, the placeholder is drawn at 20 sp. The size is set explicitly
            // because a previous bind may have left 24 sp.
            priceNowView.setText("暂无");
            priceNowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        //指导价
        if (!StringUtils.isEmpty(info.referPrice)) {
            priceBeforeView.setText(info.referPrice + "万");
            // The strike-through flag is ORed on here and masked off in the else branch, because
            // the paint keeps its flags between binds.
            priceBeforeView.getPaint().setFlags(priceBeforeView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceBeforeView.getPaint().setFlags(priceBeforeView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            priceBeforeView.setText("暂无指导价");
        }
        // The cache is read before the listener below is set, but the compare state is applied
        // after it. This order lets markCompared's null listener override the one set below.
        final CarSummary carSummary = CompareCarCache.getInstance()
                .getCar(info.carId);
        // If carId is empty, a click does nothing. Otherwise the button is drawn as added and
        // loses its listener at once, so it cannot be tapped again. The car is then stored through
        // saveCarCompare with true, and the view is posted.
        compareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(info.carId)) {
                    return;
                }
                EventorUtils2.trackClick("jiaduibi");
                markCompared();
                final CarSummary car = toCarSummary(info);
                CompareCarCache.getInstance().saveCarCompare(car, car.getmSerierId(), car.getmSeriesName(), info.serialPicture, true);
                playCompareAnimation(v);
            }
        });
        // A car not yet cached is saved in its uncompared form so later binds find it. A cached
        // car shows as added only when its compare flag is exactly "1".
        if (carSummary == null) {
            final CarSummary car = toCarSummary(info);
            CompareCarCache.getInstance().saveCar(car, car.getmSerierId(), car.getmSeriesName(), info.serialPicture);
            resetCompareState();
        } else {
            if ("1".equals(carSummary.getmCompare())) {
                //已经对比过，显示选中状态
                markCompared();
            } else {
                //默认状态没有选中
                resetCompareState();
            }
        }
    }

    /**
     * Posts the clicked view as an event through EventDispatcher and does nothing else.
     */
    private void playCompareAnimation(View v) {
        EventDispatcher.getInstance().postEvent(v);
    }

    /**
     * Also removes the compare listener, so an added car cannot be added again until bind sets a
     * new listener.
     */
    private void markCompared() {
        compareText.setText("已加");
        compareText.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
        compareIcon.setImageResource(R.drawable.carmodel_yijia);
        compareLayout.setOnClickListener(null);
    }

    /**
     * Restores the default look but leaves the listener alone; bind has already set a fresh one by
     * the time this runs.
     */
    private void resetCompareState() {
        compareText.setText("对比");
        compareText.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_494949));
        compareIcon.setImageResource(R.drawable.carmodel_duibi);
    }


    /**
     * Handles only calcLayout and dealLayout. The calculator needs a non-empty carId; the deal
     * list needs only a non-null carInfo.
     */
    @Override
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == R.id.ll_jisuan) {
            if (carInfo == null || StringUtils.isEmpty(carInfo.carId)) {
                return;
            }
            EventorUtils2.trackClick("jisuanqi");
            // Built as serial name, space, year with the 款 suffix, space, name. The deal intent
            // below uses the same form without the serial name.
            String carName = carInfo.serialName + " " + carInfo.year
                    + "款 " + carInfo.name;
            Intent calculatorIntent = CarCalculatorActivity.createIntent(context, "", carInfo.carId,
                    carInfo.serialId, carName);
            context.startActivity(calculatorIntent);
        }
        if (vid == R.id.ll_chengjiao) {
            if (carInfo == null) {
                return;
            }
            Intent intent = InvoicePriceListActivity.buildIntent(context, carInfo.serialId, carInfo.serialName, carInfo.carId, carInfo.year + "款 " + carInfo.name);
            context.startActivity(intent);
        }
    }

    /**
     * Copies the card fields into a new CarSummary for the compare cache. A null info yields an
     * empty CarSummary rather than null, and supportType is turned into a string by concatenation.
     */
    private CarSummary toCarSummary(CarInfo info) {
        CarSummary carSummary;
        if (info != null) {
            carSummary = new CarSummary();
            carSummary.setmGroupName("");
            carSummary.setName(info.name);
            carSummary.setmSerierId(info.serialId);
            carSummary.setmSeriesName(info.serialName);
            carSummary.serialPicture = info.serialPicture;
            carSummary.setYear(info.year);
            carSummary.setCarId(info.carId);
            carSummary.setReferPrice(info.referPrice);
            carSummary.setMinPrice(info.minPrice);
            carSummary.setIsSupport(info.isSupport);
            carSummary.setTrans(info.trans);
            carSummary.setCarImg(info.carImg);
            carSummary.setSaleState(info.saleState);
            carSummary.setNewSaleStatus(info.newSaleStatus);
            carSummary.setCarLink(info.carLink);
            carSummary.setSupportType(info.supportType + "");
            carSummary.setImportType(info.importType);
            carSummary.setmMallPrice(info.mallPrice);
            carSummary.setCarPV(info.carPV);
            carSummary.setIsTax(info.isTax);
            carSummary.setTaxRelief(info.taxRelief);
        } else {
            carSummary = new CarSummary();
        }
        return carSummary;
    }

    /**
     * Sets the tag text and picks color and background for styleType "3", "1" or "2". Any other
     * styleType keeps the color and background the view already had.
     */
    public void bindTag(CarTag t, TextView tv) {
        tv.setText(t.value);
        if ("3".equals(t.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_FF4B3B));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }

        if ("1".equals(t.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);
        }

        if ("2".equals(t.styleType)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_F6AE21));
            tv.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_yellow);
        }
    }

}
