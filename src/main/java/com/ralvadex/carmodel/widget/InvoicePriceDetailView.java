/*
 * Shows a price breakdown card for one car: purchase price, discount, guide price, taxes, fees,
 * insurances and a total. bindDetail fills every field from an InvoiceDetailBean, putting a fixed
 * placeholder where a value is empty, and then picks one of two layouts. When the bean has a
 * reference total price, it shows the tip row and a detail link that opens the car calculator;
 * otherwise it shows the "other" row and the landing price. Views are bound once in the
 * constructor, so bindDetail may be called again with new data.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.data.Eventor;

public class InvoicePriceDetailView extends LinearLayout {

    private Context context;
    @BindView(R2.id.carmodel_tv_car_prices)
    TextView mTvCarPrices;
    @BindView(R2.id.carmodel_tv_car_reduce_prices)
    TextView mTvCarReducePrices;
    @BindView(R2.id.carmodel_tv_car_guide_price)
    TextView mTvCarGuidePrice;
    @BindView(R2.id.carmodel_tv_car_land_prices)
    TextView mTvCarLandPrices;
    @BindView(R2.id.carmodel_tv_look_detail)
    TextView mTvLookDetail;
    @BindView(R2.id.carmodel_ll_tip)
    LinearLayout mLlTip;
    @BindView(R2.id.carmodel_tv_tax)
    TextView mTvTax;
    @BindView(R2.id.carmodel_tv_use_tax)
    TextView mTvUseTax;
    @BindView(R2.id.carmodel_tv_shangpaifei)
    TextView mTvShangpaifei;
    @BindView(R2.id.carmodel_tv_transportation_insurance)
    TextView mTvTransportationInsurance;
    @BindView(R2.id.carmodel_tv_commercial_insurance)
    TextView mTvCommercialInsurance;
    @BindView(R2.id.carmodel_view_other_line)
    View mViewOtherLine;
    @BindView(R2.id.carmodel_ll_other)
    LinearLayout mmLLOther;
    @BindView(R2.id.carmodel_tv_other)
    TextView mTvOther;
    @BindView(R2.id.carmodel_tv_land_prices_tip)
    TextView mTvLandPricesTip;

    public InvoicePriceDetailView(@NonNull Context context) {
        this(context, null);
    }

    public InvoicePriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoicePriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        setOrientation(VERTICAL);
        // Uses the rounded drawable as the card background for the whole view.
        setBackground(context.getResources().getDrawable(R.drawable.carmodel_shape_c_e6e6e6_round_16));
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_price_detail, this);
        // Inflating with this view as root returns this view, so the bind call fills this view's
        // own fields.
        ButterKnife.bind(inflate);
    }

    public void bindDetail(String carId, String carName, InvoiceDetailBean invoiceDetailBean) {
        // A null bean hides the whole card and leaves all text as it was.
        if (invoiceDetailBean == null) {
            setVisibility(GONE);
            return;
        }
        mTvCarPrices.setText(TextUtils.isEmpty(invoiceDetailBean.getPurchasePrice()) ? "暂无" : invoiceDetailBean.getPurchasePrice());
        // The discount text is hidden, not shown blank, when the bean has no difference price.
        mTvCarReducePrices.setVisibility(TextUtils.isEmpty(invoiceDetailBean.getDiffPrice()) ? GONE : VISIBLE);
        mTvCarReducePrices.setText(TextUtils.isEmpty(invoiceDetailBean.getDiffPrice()) ? "" : invoiceDetailBean.getDiffPrice());
        // An empty guide price gives an empty label rather than the placeholder used by the other
        // rows.
        mTvCarGuidePrice.setText(TextUtils.isEmpty(invoiceDetailBean.getReferPrice()) ? "" : String.format("指导价 %s", invoiceDetailBean.getReferPrice()));
        mTvTax.setText(TextUtils.isEmpty(invoiceDetailBean.getPurchaseTax()) ? "暂无" : invoiceDetailBean.getPurchaseTax());
        mTvUseTax.setText(TextUtils.isEmpty(invoiceDetailBean.getVvTax()) ? "暂无" : invoiceDetailBean.getVvTax());
        mTvShangpaifei.setText(TextUtils.isEmpty(invoiceDetailBean.getCardFee()) ? "暂无" : invoiceDetailBean.getCardFee());
        mTvTransportationInsurance.setText(TextUtils.isEmpty(invoiceDetailBean.getSali()) ? "暂无" : invoiceDetailBean.getSali());
        mTvCommercialInsurance.setText(TextUtils.isEmpty(invoiceDetailBean.getCinsurance()) ? "暂无" : invoiceDetailBean.getCinsurance());
        mTvOther.setText(TextUtils.isEmpty(invoiceDetailBean.getOthers()) ? "暂无" : invoiceDetailBean.getOthers());
        // A non-empty reference total price selects the total-price layout; both branches set the
        // same four visibilities, so switching layouts on a later call works in either direction.
        if (!TextUtils.isEmpty(invoiceDetailBean.getReferTotalPrice())) {
            mViewOtherLine.setVisibility(GONE);
            mmLLOther.setVisibility(GONE);
            mLlTip.setVisibility(VISIBLE);
            mTvLookDetail.setVisibility(VISIBLE);
            // The lambda captures this call's bean and replaces any listener from an earlier call,
            // so the link always opens the car last bound.
            mTvLookDetail.setOnClickListener(v -> {
                int carPrice = (int) (PriceParser.parsePrice(invoiceDetailBean.getPurchasePrice()) * 10000.0);
                int quotePrice = (int) (PriceParser.parsePrice(invoiceDetailBean.getReferPrice()) * 10000.0);
                int mixPrice = (int) (PriceParser.parsePrice(invoiceDetailBean.getReferTotalPrice()) * 10000.0);
                // The car name passed on is built from the caller's carName, the bean's year and
                // the bean's car name.
                Intent intent = CarCalculatorActivity.createIntent(context, "",
                        invoiceDetailBean.getCarId() + "", carId,
                        buildCarName(carName, invoiceDetailBean.getYear() + "",
                                invoiceDetailBean.getCarName()));
                context.startActivity(intent);
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setAction("canshuzongjia")
                        .setCarId(carId)
                        .setModule("car_model")
                        .build().send();
            });
            mTvLandPricesTip.setText("参考总价");
            mTvCarLandPrices.setText(TextUtils.isEmpty(invoiceDetailBean.getReferTotalPrice()) ? "暂无" : invoiceDetailBean.getReferTotalPrice());
        } else {
            mViewOtherLine.setVisibility(VISIBLE);
            mmLLOther.setVisibility(VISIBLE);
            mLlTip.setVisibility(GONE);
            mTvLookDetail.setVisibility(GONE);
            // Fallback layout: the other-costs row and its divider come back, and the total label
            // shows the landing price instead.
            mTvLandPricesTip.setText("落地价");
            mTvCarLandPrices.setText(TextUtils.isEmpty(invoiceDetailBean.getLandingPrice()) ? "暂无" : invoiceDetailBean.getLandingPrice());
        }
    }

    /**
     * Joins the non-empty parts with spaces and a year suffix; e.g. "X5", "2020", "M" give "X5
     * 2020款 M", and an empty carName leaves a trailing space.
     */
    private String buildCarName(String carSerialName, String year, String carName) {
        String name = "";
        if (!TextUtils.isEmpty(carSerialName)) {
            name += carSerialName + " ";
        }
        if (!TextUtils.isEmpty(year)) {
            name += (year + "款 ");
        }
        if (!TextUtils.isEmpty(carName)) {
            name += (carName);
        }
        return name;

    }

    /**
     * A zero count returns the name alone; e.g. 3 and "A" give "3款 A".
     */
    private String formatCarCount(int num, String name) {
        return num == 0 ? name : num + "款 " + name;
    }
}
