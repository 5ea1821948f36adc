/*
 * Shows a zoomable web page given by the url extra, with an ask-price button and a reference price
 * driven by three tagged requests. onCreate loads the page and starts the button-text and
 * dealer-price requests. Their results arrive in onRequestSuccess, which dispatches on the tag
 * string. The dealer-price result also starts the series minimum-price request. A non-empty
 * referTotalPrice from that request switches the button to the transaction-price flow that
 * openPriceDetail follows. Each request's Disposable is kept so onDestroy can cancel it.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import mvp.ActivityView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.utils.StrUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.BpZoomWebView;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.disposables.Disposable;

public class InvoiceBigImageH5Activity extends BaseCarModelActivity implements ActivityView {

    private static final String BOTTOM_NUM_TAG = "S_TAG_GET_BOTTOM_NUM";
    private static final String SERIAL_MIN_PRICE_TAG = "S_TAG_GET_SERIAL_MIN_PRICE";
    private static final String BOTTOM_PRICE_TAG = "S_TAG_BOTTOM_PRICE";

    /**
     * Package-private so the injector in this package can assign it. The key matches the extra
     * written by start and createIntent.
     */
    @IntentParam(value = "url")
    String url;

    @IntentParam(value = "modelId")
    String modelId;

    @IntentParam(value = "carId")
    String carId;

    private Disposable bottomNumDisposable;
    /**
     * Set only by the minimum-price response. While it is null or empty, openPriceDetail takes the
     * invoice path.
     */
    private String referTotalPrice;
    private Disposable serialMinPriceDisposable;
    private Disposable bottomPriceDisposable;

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // The first two tags are matched case-insensitively, while the minimum-price tag is
        // matched exactly.
        if (BOTTOM_NUM_TAG.equalsIgnoreCase(tag)) {
            if (response instanceof BottomButtonTextBean) {
                String inquiryNumText = ((BottomButtonTextBean) response).getInquiryNumText();
                if (!StringUtils.isEmpty(inquiryNumText)) {
                    TextView tv = (TextView) findViewById(R.id.carmodel_ask_price);
                    String getString = "获取底价\n" + inquiryNumText;
                    // Example: inquiryNumText "12人" gives "获取底价", a newline, then "12人", for a
                    // length of 8. The 9dp span (true means dip units) therefore covers indexes 5
                    // to 8, which is only the count line.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString);
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(9, true);
                    stringBuilder.setSpan(span, getString.length() - inquiryNumText.length(), getString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(stringBuilder);
                }
            }
        } else if (BOTTOM_PRICE_TAG.equalsIgnoreCase(tag)) {
            if (response instanceof BottomPriceBean) {
                BottomPriceBean bottomPriceBean = (BottomPriceBean) response;
                // The click handler is attached only when a dealer-price response arrives.
                // openPriceDetail reads referTotalPrice at click time, so the screen it opens
                // depends on whether the minimum price has arrived by then.
                findViewById(R.id.carmodel_ask_price).setOnClickListener(v -> openPriceDetail());
                TextView tvReferPrice = (TextView) findViewById(R.id.carmodel_tv_refer_price);
                String strPrice = bottomPriceBean.price;
                if (strPrice != null) {
                    // The prefix "本地报价:" is five characters, so coloring starts at index 5, the
                    // first character of the price.
                    CharSequence referText = SpanUtils.setForegroundColor("本地报价:" + strPrice + " 最低", 5, 4 + strPrice.length(), ResourceUtils.getColor(R.color.carmodel_red_ff5d4e));
                    tvReferPrice.setText(referText);
                    tvReferPrice.setVisibility(View.VISIBLE);
                }
            }
            // This request is issued even when the response is not a BottomPriceBean, so every
            // dealer-price success is followed by a minimum-price lookup.
            serialMinPriceDisposable = TransactionPriceModel.getsInstance().getSerialMinPrice(SERIAL_MIN_PRICE_TAG, modelId, this);
        } else if (SERIAL_MIN_PRICE_TAG.equals(tag)) {
            if (response instanceof MinPriceBean) {
                MinPriceBean minPriceBean = (MinPriceBean) response;
                referTotalPrice = minPriceBean.referTotalPrice;
                // Only a non-empty total price switches the button. An empty one keeps the text
                // and click behaviour set earlier.
                if (!TextUtils.isEmpty(referTotalPrice)) {
                    TextView tv = (TextView) findViewById(R.id.carmodel_ask_price);
                    tv.setText("查成交价");
                    tv.setOnClickListener(v -> openPriceDetail());
                }
            }
        }
    }

    /**
     * Chooses the flow from referTotalPrice. A non-empty value opens the transaction-price screen
     * and tracks the event after starting it. Otherwise the event is tracked first, and then the
     * invoice screen opens with modelId and carId.
     */
    private void openPriceDetail() {
        if (!StringUtils.isEmpty(referTotalPrice)) {//去成交
            // The expression "" + modelId turns a null modelId into the text "null" before orEmpty
            // sees it.
            startActivity(AskPriceNavigator.createTransactionIntent(this, StrUtils.orEmpty("" + modelId), StrUtils.orEmpty(""),
                    "xundijia", Eventor.getCurrentPage(), "difuchachengjiao",
                    StrUtils.orEmpty(referTotalPrice)));
            EventTracker.track("xundijia", modelId, "car_model", "difuchachengjiao");
        } else {
            EventTracker.track("xundijia", modelId, "car_model", "difu");
            startActivity(AskPriceNavigator.createInvoiceIntent(InvoiceBigImageH5Activity.this,
                    modelId, carId, "xundijia", "fapiaojiadatu", "difu"));
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }

    @Override
    public void onTitleReceived(String title) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished() {

    }

    /**
     * Returns null, so getPresenter also yields null for this screen.
     */
    @Override
    public AutoCollector createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_big_image_h5);
        findViewById(R.id.carmodel_iv_back).setOnClickListener(view -> { finish(); });
        initWebView();
        requestPrices();
    }

    @Override
    protected void onDestroy() {
        // Cancels each request subscription that is still active before the base class teardown
        // runs.
        if (bottomNumDisposable != null && !bottomNumDisposable.isDisposed()) {
            bottomNumDisposable.dispose();
        }
        if (serialMinPriceDisposable != null && !serialMinPriceDisposable.isDisposed()) {
            serialMinPriceDisposable.dispose();
        }
        if (bottomPriceDisposable != null && !bottomPriceDisposable.isDisposed()) {
            bottomPriceDisposable.dispose();
        }
        super.onDestroy();
    }

    public static void start(Activity activity, String url, String modelId, String carId) {
        Intent intent = new Intent(activity, InvoiceBigImageH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("modelId", modelId);
        // The expression "" + carId turns a null carId into the string "null", so this extra is
        // always a non-null String.
        intent.putExtra("carId", "" + carId);
        activity.startActivity(intent);
    }

    public static Intent createIntent(Context context, String url, String modelId, String carId) {
        Intent intent = new Intent(context, InvoiceBigImageH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("modelId", modelId);
        intent.putExtra("carId", "" + carId);
        return intent;
    }

    private void initWebView() {
        BpZoomWebView webView = (BpZoomWebView) findViewById(R.id.carmodel_bp_zoom_web_view);
        webView.setPageListener(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.carmodel_webview_progressBar);
        webView.setProgressBar(progressBar);
        // A null or empty url leaves the web view unloaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadPage(url);
        }
    }

    /**
     * Both requests send the same carId, city id and modelId and report back to this activity
     * under their own tags. The minimum-price request starts later, from the dealer-price result.
     */
    private void requestPrices() {
        //获取底价数量的文案
        bottomNumDisposable = TransactionPriceModel.getsInstance().getButtonNumText(BOTTOM_NUM_TAG, carId, CarModelConfig.getCityId(), modelId, this);
        //获取底价
        bottomPriceDisposable = TransactionPriceModel.getsInstance().getDealerPrice(BOTTOM_PRICE_TAG, carId, CarModelConfig.getCityId(), modelId, this);
    }
}
