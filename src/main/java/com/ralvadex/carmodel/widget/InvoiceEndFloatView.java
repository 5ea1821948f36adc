/*
 * Shows a horizontal floating bar with a local price, a lowest-price marker and an ask-price
 * button whose label can carry an inquiry count. Callers push data in through setCarInfo,
 * setReferTotalPrice and the bean setters. A tap on the button opens one of two flows, chosen by
 * whether a reference total price was set, and sends a click event for that flow.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import com.ralvadex.carmodel.utils.CarConsultHelper;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;

/**
 * 询底价浮层View
 */
public class InvoiceEndFloatView extends LinearLayout {

    private Context context;

    @BindView(R2.id.carmodel_tv_local_price)
    TextView mTvLocalPrice;
    @BindView(R2.id.carmodel_tv_the_lowest)
    TextView mTvTheLowest;
    @BindView(R2.id.carmodel_tv_num)
    TextView mTvNum;

    /**
     * Null until setCarInfo runs; both click flows pass them on as they are.
     */
    private String carId, cityId;
    /**
     * When non-empty, a click takes the AskPriceNavigator flow instead of the consult flow.
     */
    private String referTotalPrice;

    public InvoiceEndFloatView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceEndFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceEndFloatView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) context.getResources().getDimension(R.dimen.x20),0,(int) context.getResources().getDimension(R.dimen.x20),0);
        // With this view as root, inflate attaches the layout and returns this view, so the bind
        // call fills this view's fields and click handler.
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_end_float, this);
        ButterKnife.bind(inflate);
    }

    public void setCarInfo(String carId, String cityId) {
        this.carId = carId;
        this.cityId = cityId;
    }

    /**
     * A null bean or an empty price leaves the current text untouched; the lowest-price marker is
     * only ever shown here, never hidden.
     */
    public void setLocalPriceToView(BottomPriceBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.price)) {
            return;
        }
        mTvLocalPrice.setText(bean.price);
        mTvTheLowest.setVisibility(View.VISIBLE);
    }

    public void setBottomNumToView(BottomButtonTextBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getInquiryNumText())) {
            // The prefix is four characters, three plus the newline, so the count text starts
            // right after it.
            String hadAskPriceNum = "询底价\n" + bean.getInquiryNumText();

            SpannableStringBuilder textHadAskPriceNum = new SpannableStringBuilder(hadAskPriceNum);
            // Shrinks only the count text to 9 dip; e.g. a count text of "12" gives a 6-character
            // string and a span from 4 to 6.
            textHadAskPriceNum
                .setSpan(new AbsoluteSizeSpan(9, true),
                    hadAskPriceNum.length() - bean.getInquiryNumText().length(),
                    hadAskPriceNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvNum.setText(textHadAskPriceNum);
        }
    }
    /**
     * Overwrites the button label with fixed text, including any count set earlier.
     */
    public void setDealPriceHint(){
        if(mTvNum != null){
            mTvNum.setText("查成交价");
        }
    }

    @OnClick(R2.id.carmodel_ll_ask_price)
    public void onViewClicked() {
        // Returns early after the navigator flow, so the consult call and the builder event below
        // run only without a reference total price.
        if (!StringUtils.isEmpty(referTotalPrice)) {
            context.startActivity(
                AskPriceNavigator.buildIntent(context, StrUtils.orEmpty("" + carId),
                    StrUtils.orEmpty(""), "xundijia",
                    Eventor.getPageId(), "difuchachengjiao", StrUtils.orEmpty(referTotalPrice)));

            EventTracker.track("xundijia",
                carId, "car_model", "difuchachengjiao");
            return;
        }
        CarConsultHelper.consult(context, carId, cityId, "xundijia",
                "luochejiaxiangqingye", "difu");

        new EventTracker.Builder()
                .setType(Eventor.Type.CLICK)
                .setAction("xundijia")
                .setSource("difu")
                .setCarId(carId)
                .setModule("car_model")
                .build().send();
    }

    public void setReferTotalPrice(String referTotalPrice) {
        this.referTotalPrice = referTotalPrice;
    }
}
