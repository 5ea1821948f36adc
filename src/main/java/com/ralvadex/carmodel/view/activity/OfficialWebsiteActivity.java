/*
 * Shows a web page in a zoomable web view with a progress bar, plus an ask-price bar shown only
 * when the sale state is 1. newIntent puts url, modelId and saleState into the intent under the
 * same names the @IntentParam fields declare; onCreate then binds views, registers event
 * parameters, loads the url and sets up the button. Tapping the button starts a price consultation
 * for modelId and sends a click event; the loading and request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import contract.ActivityView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.CarConsultHelper;
import carmodel.presenter.EventTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.BpZoomWebView;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

/**
 * des: 车型官网
 */
public class OfficialWebsiteActivity extends BaseCarModelActivity implements ActivityView{

    @BindView(R2.id.carmodel_ask_price)
    TextView mAskPrice;
    @BindView(R2.id.carmodel_fl_ask_price)
    FrameLayout mFlAskPrice;

    /**
     * Filled from the matching intent extra; it must hold an integer string because
     * initAskPriceButton parses it.
     */
    @IntentParam(name = "saleState")
    String saleState;

    @IntentParam(name = "modelId")
    String modelId;

    @IntentParam(name = "url")
    String url;

    private Unbinder mUnBinder;

    public static Intent newIntent(Context context, String url, String modelId, String saleState) {
        Intent intent = new Intent(context, OfficialWebsiteActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("modelId", modelId);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    @Override
    public Object getData() {
        // Yields null, since getCarModelData returns null here.
        return getCarModelData();
    }

    /** The page base's presenter: the page has none of its own (see getCarModelData). */
    @Override
    public Object createPresenter() {
        return getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_official_website);
        // Binding comes before initAskPriceButton, which reads mFlAskPrice and mAskPrice.
        mUnBinder = ButterKnife.bind(this);

        HashMap<String, Object> map = new HashMap<>();
        // Registers modelId as refid with reftype car_model through Eventor, the same pair the
        // ask-price click event carries.
        map.put("refid", modelId);
        map.put("reftype", "car_model");
        Eventor.setParams(map);

        initWebView();
        initAskPriceButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(boolean isProgress) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public AutoCollector getCarModelData() {
        return null;
    }

    @Override
    public void onRequestStart(String Tag) {
    }

    @Override
    public void onRequestSuccess(String Tag, Object response) {

    }

    @Override
    public void onRequestFail(String Tag, Throwable error) {

    }

    private static final String bottomNumTag = "S_TAG_GET_BOTTOM_NUM";

    private void initAskPriceButton() {
        // For example saleState "1" shows the bar and "0" hides it; a null or non-numeric value
        // makes parseInt throw NumberFormatException out of onCreate.
        mFlAskPrice.setVisibility(Integer.parseInt(saleState) == 1 ? View.VISIBLE : View.GONE);
        // The listener is set even when the bar is hidden.
        mAskPrice.setOnClickListener(v -> onAskPriceClicked());
    }

    private void initWebView() {
        BpZoomWebView vwWeb = (BpZoomWebView) findViewById(R.id.carmodel_bp_zoom_web_view);
        vwWeb.setProgressBar((ProgressBar) findViewById(R.id.carmodel_webview_progressBar));
        // A null or empty url leaves the web view without a page.
        if (!TextUtils.isEmpty(url)) {
            vwWeb.loadPage(url);
        }
    }

    private void onAskPriceClicked() {
        // Without a model id neither the consultation nor the click event happens.
        if (TextUtils.isEmpty(modelId))return;
        CarConsultHelper.startConsult(this, modelId, "", "xundijia", "chexingguanwangye", "difu");
        new EventTracker.Builder()
                .setEventType(Eventor.Type.CLICK)
                .setPageName("xundijia")
                .setPosition("difu")
                .setRefId(modelId)
                .setRefType("car_model")
                .build().send();
    }

    @OnClick(R2.id.carmodel_tv_back)
    public void onBackClicked() {
        finish();
    }
}
