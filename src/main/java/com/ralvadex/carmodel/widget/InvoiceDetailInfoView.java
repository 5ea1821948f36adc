/*
 * Shows a summary of one invoice: the car name with its model year, the city, the purchase time,
 * and, for showType 1, a tappable picture area. Tapping the picture records a click event. A
 * logged-in user then opens InvoiceBigImageH5Activity at once; otherwise a login flow starts
 * through LoginUtils, and the screen opens only if login holds when the result arrives. The ids
 * and data passed to bindData are captured by the click listener, so each bind replaces the
 * listener with one for the latest invoice.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import carmodel.presenter.ResultObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.view.activity.InvoiceBigImageH5Activity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;

public class InvoiceDetailInfoView extends FrameLayout {
    private Context context;
    @BindView(R2.id.carmodel_tv_invoice_carname)
    TextView mTvInvoiceCarName;

    @BindView(R2.id.carmodel_tv_invoice_address)
    TextView mTvInvoiceAddress;
    @BindView(R2.id.carmodel_tv_invoice_date)
    TextView mTvInvoiceDate;

    @BindView(R2.id.carmodel_iv_invoice_iamge)
    RoundedImageView mIvInvoiceIamge;
    @BindView(R2.id.carmodel_invoice_text)
    TextView carmodelInvoiceText;
    @BindView(R2.id.carmodel_is_car_owner)
    TextView mIsCarOwner;
    @BindView(R2.id.carmodel_fl_pic)
    FrameLayout mFlPic;

    private String referPrice;

    public InvoiceDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceDetailInfoView(@NonNull Context context, @Nullable AttributeSet
            attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDetailInfoView(@NonNull Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_detail_info, this);
        ButterKnife.bind(view);
    }

    /**
     * Null data returns at once and leaves the earlier text and listener as they were. The date
     * line uses the pattern "购于 %s", so a null purchase time is printed as the text "null" by
     * String.format.
     */
    public void bindData(final String serialId, final String carId, final InvoiceDetailBean data) {
        if (data == null) {
            return;
        }
        int showType = data.getShowType();
        mTvInvoiceCarName.setText(formatCarName(data.getYear(), data.getCarName()));
        mTvInvoiceAddress.setText(data.getCityName());
        mTvInvoiceDate.setText(String.format("购于 %s", data.getPurchaseTime()));

        // Only showType 1 shows the picture frame and sets its listener. Any other value hides the
        // frame but keeps any listener from an earlier bind.
        if (showType == 1) {
            mFlPic.setVisibility(VISIBLE);
            mFlPic.setOnClickListener(v -> {
                new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                        .setEventName("chakanfapiaodatu")
                        .setSourceId(serialId)
                        .setPageName("car_model").build().track();
                if(LoginUtils.isLogin()) {
                    context.startActivity(InvoiceBigImageH5Activity.createIntent(context,
                            data.getInvoiceUrl(), serialId, carId));
                }else {
                    // Casts the context to Activity, so this view must sit in an Activity context
                    // or the cast throws ClassCastException.
                    io.reactivex.Observable<Intent> flowable = LoginUtils.login((Activity) context);
                    // A null observable means no login flow was started, and the tap does nothing
                    // more.
                    if(flowable != null) {
                        flowable.subscribe(new ResultObserver() {
                            // Login errors are ignored, so a failed login leaves the user where
                            // they were.
                            @Override
                            public void handleError(Throwable throwable) {

                            }

                            @Override
                            public void handleSuccess(Object val) {
                                onLoginResult((Intent) val);
                            }

                            public void onLoginResult(Intent intent) {
                                // Login is checked again because a result can arrive without the
                                // user having logged in.
                                if(LoginUtils.isLogin()) {
                                    context.startActivity(InvoiceBigImageH5Activity.createIntent(context,
                                            data.getInvoiceUrl(), serialId, carId));
                                }
                            }
                        });
                    }

                }

            });
        } else {
            mFlPic.setVisibility(GONE);
        }
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    /**
     * A year of 0 means there is no year to show, so the name is returned alone. For example, 2020
     * and "X" become "2020款 X".
     */
    private String formatCarName(int year, String carName) {
        if (year == 0) {
            return carName;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("款").append(" ").append(carName);
        return builder.toString();
    }
}
