/*
 * Binds recommended used-car listings to cards and handles two taps on each card. convert loads
 * the photo with 8dp rounded corners and shows the name, a price followed by 万, and a year/mileage
 * line. A tap on the card sends a tracking event and opens the trade detail screen, while a tap on
 * the ask-price button opens the ask-price dialog. The source string given at construction is sent
 * as the region in both tracking events.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;

public class RecommendTradeAdapter
        extends BaseWrapperMultiTypeAdapter<TaoCheRecommendTradeSourceBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Region value reported with every tracking event from this adapter; it is fixed for the
     * adapter's lifetime.
     */
    private String source;

    public RecommendTradeAdapter(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_recommend_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder,
            @NonNull TaoCheRecommendTradeSourceBean item) {
        final String picLink = item.getPicLink();
        ImageLoader3.load(ValueUtils.orEmpty(picLink)).setCornerRadius(CommonUtils.dpToPx(8.0F))
                .into((ImageView) holder.findView(R.id.taoche_image));
        final String carFullName = item.getCarFullName();
        ((TextView) holder.findView(R.id.taoche_name)).setText(ValueUtils.orEmpty(item.getCarFullName()));
        // A non-empty financial price always wins over the display price. For example, financial
        // "" and display "8.5" shows "8.5万", and if both are empty the price view is hidden.
        String displayPrice = TextUtils.isEmpty(item.getFinancialPrice()) ?
                item.getDisplayPrice() : item.getFinancialPrice();
        if (TextUtils.isEmpty(displayPrice)) {
            ((TextView) holder.findView(R.id.taoche_price)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.findView(R.id.taoche_price)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.taoche_price)).setText(displayPrice + "万");
        }
        String buyCarYear = item.getBuyCarYear();
        String drivingMileage = item.getDrivingMileage();
        ((TextView) holder.findView(R.id.taoche_info)).setText(formatYearMileage(buyCarYear, drivingMileage));
        final String ucarId = item.getUcarId();
        // The chosen price is copied into a final local so both listeners pass on the same value
        // the card displays.
        final String price = displayPrice;
        holder.findView(R.id.taoche_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position sent is one-based: the value from getPosition(holder) has 1 added,
                // so a position of 0 is reported as "1".
                new EventorUtils2.Builder()
                        .setCarId(ucarId)
                        .setRegion(source)
                        .setPosition((getPosition(holder) + 1) + "")
                        .setDataType("second")
                        .build()
                        .send();
                TaoCheNavigator.openTradeDetail((Activity) getContext(), ucarId, picLink,
                        carFullName, price);
            }
        });
        holder.findView(R.id.taoche_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is shown inside TaoCheTradeDetailActivity, that screen's interest
                // timer is cancelled before the dialog opens. With any other context this step is
                // skipped.
                if (getContext() != null && getContext() instanceof TaoCheTradeDetailActivity) {
                    ((TaoCheTradeDetailActivity) getContext()).cancelInterestTimer();
                }
                EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", item.getSerialID(), source, "car_model");
                // The dialog receives the raw financial price separately from price, so that
                // argument can be empty even when price holds the display price.
                TaoCheNavigator.showAskPriceDialog((Activity) getContext(), ucarId, price, picLink,
                        carFullName, "", "", "",
                        item.getFinancialPrice(), "立即询价");
            }
        });
    }

    /**
     * Builds the info line. Year "2018" with mileage "5" gives "2018年/5", while an empty year
     * drops both the year and the slash and leaves only the mileage.
     */
    private String formatYearMileage(String buyCarYear, String drivingMileage) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(buyCarYear)) {
            info.append(buyCarYear + "年/");
        }
        info.append(ValueUtils.orEmpty(drivingMileage));
        return info.toString();
    }
}
