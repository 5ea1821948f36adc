/*
 * Bottom sheet that shows a car's keep-value text, loads a keep-value chart for that car, and may
 * offer a local-price row that opens an ask-price screen. bindCarData fills the text, starts the
 * chart request with this dialog as its callback, and sets up the price row. Results come back
 * through the RequestCallback methods, which switch between the chart and an empty view. Request
 * handles are collected in one CompositeDisposable, which dismiss disposes.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.bean.KeepValueBigBean;
import com.ralvadex.carmodel.model.KeepValueModel;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.widget.chart.KeepValueChartView;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.carmodel.R2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;

public class KeepValueBottomDialog extends Dialog implements RequestCallback {
    private String carId;
    private String keepValueText;
    private View contentView;
    /**
     * Set by ButterKnife.bind in inflateAndBind.
     */
    @BindView(R2.id.carmodel_tv_keep_value)
    TextView mTvKeepValue;
    @BindView(R2.id.carmodel_chart)
    KeepValueChartView mChart;

    @BindView(R2.id.carmodel_ll_empty)
    LinearLayout mLlEmpty;

    private CompositeDisposable disposable;
    private KeepValueModel model;

    private Context context;
    /**
     * Sent with the chart request and matched in onRequestSuccess, so results carrying any other
     * tag are ignored.
     */
    private static final String requestTag = "request_tag";

    /**
     * Order matters here: views must be bound before bindCarData writes to mTvKeepValue, and the
     * model and disposable must exist before a request is started.
     */
    public KeepValueBottomDialog(@NonNull Context context) {
        super(context, com.ralvadex.carmodel.R.style.carmodel_libadapter_bottom_dialog);
        this.context = context;
        inflateAndBind();
        initModels();
    }

    private void inflateAndBind() {
        contentView = LayoutInflater.from(getContext()).inflate(com.ralvadex.carmodel.R.layout.carmodel_summarize_pop__keep_value_view, null);
        setContentView(contentView);
        // ButterKnife binds a Dialog against its window's views, so this has to follow
        // setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    private void initModels() {
        model = new KeepValueModel();
        disposable = new CompositeDisposable();
    }

    /**
     * Call after construction. The local-price row is hidden when either carId or localPrice is
     * empty; for example, carId "123" with localPrice "" hides it. Both non-empty shows it with
     * the price appended to the label.
     */
    public void bindCarData(String carId, String keepValueText, String localPrice) {
        this.carId = carId;
        this.keepValueText = keepValueText;
        mTvKeepValue.setText(this.keepValueText);
        // The chart request starts whatever carId is. Only the local-price row depends on carId.
        // The returned handle is passed to disposable.add.
        disposable.add(model.getKeepValueChart(requestTag, carId, this));
        View llLocalPrice = contentView.findViewById(com.ralvadex.carmodel.R.id.carmodel_cl_ask_price);
        View llLocalPriceTv = contentView.findViewById(com.ralvadex.carmodel.R.id.carmodel_tv_bottom_dialog_ask_price);
        TextView tvLocalPrice = (TextView) contentView.findViewById(com.ralvadex.carmodel.R.id.carmodel_tv_local_price);
        if (TextUtils.isEmpty(carId) || TextUtils.isEmpty(localPrice)) {
            llLocalPrice.setVisibility(View.GONE);
        } else {
            llLocalPrice.setVisibility(View.VISIBLE);
            tvLocalPrice.setText("本地报价: " + localPrice);
            // A click records a tracking event and opens the ask-price screen for this carId from
            // the constructor context. It then dismisses, which also disposes the chart request.
            llLocalPriceTv.setOnClickListener(view -> {
                EventTracker.trackClick("xundijia", carId, "car_model", "bangdantanceng");
                context.startActivity(AskPriceNavigator.getAskPriceIntent(
                        context, carId,
                        "",
                        "xundijia",
                        Eventor.getCurrentPageId(), "bangdantanceng"));
                dismiss();
            });
        }
    }

    @Override
    public void dismiss() {
        if (disposable != null) {
            // A disposed CompositeDisposable disposes anything added afterwards at once. So a
            // handle from a later bindCarData on this instance is disposed as soon as it is added.
            disposable.dispose();
        }
        try {
            // Exceptions from super.dismiss are swallowed without being printed.
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ResourceUtils.getScreenWidth();
        // The height is a fixed dimension rather than wrap-content, and the width spans the whole
        // screen.
        layoutParams.height = (int) getContext().getResources().getDimension(com.ralvadex.carmodel.R.dimen.x375);
        window.setGravity(Gravity.BOTTOM);
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Only responses carrying requestTag are handled; other tags, null data or data of another
        // type leave the views unchanged.
        if (TextUtils.equals(requestTag, tag)) {
            if (data != null && data instanceof KeepValueBigBean) {
                KeepValueBigBean value = (KeepValueBigBean) data;
                // Fewer than six points counts as no data. For example, a list of 5 hides the
                // chart and shows the empty view; INVISIBLE keeps the chart's space in the layout.
                // A list of 6 or more is passed to setData.
                if (CollectionUtils.isEmpty((Collection) value.list) || value.list.size() < 6) {
                    if (mChart != null) {
                        mChart.setVisibility(View.INVISIBLE);
                    }
                    if (mLlEmpty != null) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mChart != null) {
                        mChart.setVisibility(View.VISIBLE);
                        mChart.setData(value.list);
                    }
                    if (mLlEmpty != null) {
                        mLlEmpty.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failure only reveals the empty view and leaves the chart's visibility as it was.
        if (mLlEmpty != null) {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean canReceive() {
        // Returns isShowing(), so it reports false both before show and after dismiss.
        return isShowing();
    }
}
