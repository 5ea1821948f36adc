/*
 * Shows the page that follows a successful price inquiry for one car series and lets the user send
 * more inquiries for recommended cars. onCreate uses the @IntentParam fields taken from the Intent
 * to request liked cars. onRequestSuccess then passes that list to showLikeInfo, which builds the
 * recommendCarIds string and fills the RecyclerView. The bottom button sends one batch inquiry for
 * all recommended cars and then greys out the list through disableAskPrice; each row's button
 * sends a single inquiry through onAskPriceClick. Both paths send nothing while privacyAgreed is
 * false, a flag kept in step with the protocol checkbox.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.InquiryPresenter2;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.clues.adapter.RecommendCarAdapter;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.clues.bean.DraroNoCarResBean;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.widget.GiftCouponView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.sudi.route.annotation.IntentParam;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Implementing OnAskPriceListener lets showLikeInfo register this activity as the adapter's
 * row-click listener.
 */
public class PriceAskSuccessActivity extends BaseCluesActivity implements RecommendCarAdapter.OnAskPriceListener {
    /**
     * These tags both start presenter requests and identify their results in onRequestSuccess.
     */
    private static final String BATCH_ADD_TAG = "getBatchAdd";
    private static final String LIKE_INFO_TAG = "getLikeInfo";
    @IntentParam("active")
    GiftCouponBigBean activeCoupon;
    @BindView(R2.id.clues_tv_text_mianze)
    TextView cluesTextMianze;
    @BindView(R2.id.clues_tv_ask_price)
    TextView cluesTvAskPrice;
    /**
     * Set by onRequestSuccess from the like-info result; disableAskPrice reads it to mark every
     * row.
     */
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList;
    @BindView(R2.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;
    @IntentParam("crgn")
    String mCrgn;
    @BindView(com.ralvadex.clues.R.id.clues_gcv)
    GiftCouponView mGiftCouponView;
    @BindView(R2.id.clues_ll_like)
    LinearLayout mLlRecommend;
    @IntentParam("mobile")
    String mMobile;
    @IntentParam("name")
    String mName;
    @BindView(R2.id.carmodel_rlv_recommend_car)
    RecyclerView mRlvRecommendCar;
    @IntentParam("ctitle")
    String mTitle;
    private RecommendCarAdapter recommendAdapter;
    private Disposable subscription;
    @IntentParam("from")
    int sourceFrom;
    @IntentParam("pId")
    String productId;
    private static final String SAVE_DEFAULT_DEALER_TAG = "saveDefaultDealerEnquiry";
    private static final int RESULT_CLOSE = 11521;
    /**
     * Starts true, so inquiries are allowed until the user unchecks the protocol box;
     * onProtocolCheckedChanged keeps it current.
     */
    private boolean privacyAgreed = true;
    /**
     * Holds comma-separated serialId_carId pairs built by showLikeInfo. It stays empty until like
     * info arrives, and both the batch click tracking and the batch inquiry send it.
     */
    private String recommendCarIds = "";
    @IntentParam("ptitle")
    String pageTitle;
    @IntentParam("serialId")
    String serialId;
    @IntentParam("serialName")
    String serialName;
    @IntentParam("similarCars")
    InquiryAddBean similarCars;

    /**
     * Both presenter hooks delegate to createPresenter, so each call builds a new
     * InquiryPresenter2 tied to this activity.
     */
    public Object onCreatePresenter() {
        return createPresenter();
    }

    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    /**
     * Marks every recommended row with setShowHide(true), redraws the list, and greys out the
     * batch button and removes its listener so it cannot be pressed again. When likeInfoList is
     * null or empty, nothing changes, the button included.
     */
    private void disableAskPrice() {
        if (!CollectionUtils.isEmpty(this.likeInfoList)) {
            for (int i = 0; i < this.likeInfoList.size(); i++) {
                this.likeInfoList.get(i).setShowHide(true);
            }
            // The same list object is handed back to the adapter before it is told to redraw.
            this.recommendAdapter.setLikeList(this.likeInfoList);
            this.recommendAdapter.notifyDataSetChanged();
            this.cluesTvAskPrice.setTextColor(ContextCompat.getColor(this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
            this.cluesTvAskPrice.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
            this.cluesTvAskPrice.setOnClickListener(null);
        }
    }

    /**
     * A null response or null successText leaves the text view as it was, and an empty text hides
     * it. Errors are ignored. The subscription is kept so onDestroy can dispose
     * it.
     */
    private void loadSuccessText() {
        this.subscription = ApiRequest.request("draronoCar_jisu", DraroNoCarResBean.class).subscribe(new ResultConsumer() {
            @Override
            public void accept(Object response) {
                DraroNoCarResBean draroNoCarResBean = (DraroNoCarResBean) response;
                if (draroNoCarResBean != null && draroNoCarResBean.successText != null) {
                    String text = draroNoCarResBean.successText.text;
                    if (StringUtils.isEmpty(text)) {
                        PriceAskSuccessActivity.this.cluesTextMianze.setVisibility(View.GONE);
                        return;
                    }
                    PriceAskSuccessActivity.this.cluesTextMianze.setVisibility(View.VISIBLE);
                    PriceAskSuccessActivity.this.cluesTextMianze.setText(text);
                }
            }
        }, new ResultConsumer<Throwable>() {
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * Each argument goes in under the key the ParamInjector reads back, e.g. carTitle under
     * "ctitle" and region under "crgn". from is stored as an int, so the injector takes its
     * Integer path.
     */
    public static Intent newIntent(Context context, InquiryAddBean inquiryAddBean, String serialName, String serialId, GiftCouponBigBean giftCouponBigBean, int from, String pId, String name,
                                   String mobile, String carTitle, String priceTitle, String region) {
        Intent intent = new Intent(context, PriceAskSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("similarCars", inquiryAddBean);
        intent.putExtra("active", giftCouponBigBean);
        intent.putExtra("from", from);
        intent.putExtra("pId", pId);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    /**
     * Fills recommendCarIds and shows the list, or hides the recommendation block when the list is
     * null or empty. Example: cars with serial 10 / car 100 and serial 20 / car 200 give
     * "10_100,20_200".
     */
    public void showLikeInfo(List<ClusLoanLikeInfo.LikeInfoBean> list) {
        // Reset first, so that a repeated call does not append to ids left from an earlier list.
        this.recommendCarIds = "";
        if (list == null || list.size() == 0) {
            this.mLlRecommend.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ClusLoanLikeInfo.LikeInfoBean likeInfoBean = list.get(i);
            int serialId = likeInfoBean.getSerialId();
            int carId = likeInfoBean.getCarId();
            // Only the last pair is written without a trailing comma, so the string never ends in
            // a separator.
            if (i == list.size() - 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.recommendCarIds);
                sb.append(serialId + "_" + carId);
                this.recommendCarIds = sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(this.recommendCarIds);
                sb.append(serialId + "_" + carId + ",");
                this.recommendCarIds = sb.toString();
            }
        }
        this.mLlRecommend.setVisibility(View.VISIBLE);
        // A new layout manager is set on every call, even when the adapter already exists. Turning
        // off nested scrolling lets the list move with the surrounding page.
        this.mRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
        this.mRlvRecommendCar.setNestedScrollingEnabled(false);
        // The first call creates the adapter with this list and registers the row listener. Later
        // calls only tell the existing adapter to redraw.
        if (this.recommendAdapter == null) {
            this.recommendAdapter = new RecommendCarAdapter(this, list);
            this.recommendAdapter.setListener(this);
            this.mRlvRecommendCar.setAdapter(this.recommendAdapter);
            return;
        }
        this.recommendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.ralvadex.clues.R.layout.clues_activity_price_ask_success);
        // Registers the series id as event parameters; both inquiry paths later send
        // ClueTextUtils.format(Eventor.getParams()).
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("refid", this.serialId);
        hashMap.put("reftype", "car_model");
        Eventor.setParams(hashMap);
        ((InquiryPresenter2) this.presenter).getLikeInfo(LIKE_INFO_TAG, this.serialId);
        // The gift coupon view is hidden on every start.
        this.mGiftCouponView.setVisibility(View.GONE);
        // Links in the protocol text open in a web view, and toggling the box updates
        // privacyAgreed.
        this.mCluesTvConfrimTip.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override // zenderio.github.commoncm.widget.FormProtocolCheckBox.OnProtocolActionListener
            public void onLinkClick(View view, String url) {
                BPWebViewActivity.open(PriceAskSuccessActivity.this, url);
            }

            @Override // zenderio.github.commoncm.widget.FormProtocolCheckBox.OnProtocolActionListener
            public void onProtocolCheckedChanged(View view, boolean isChecked) {
                PriceAskSuccessActivity.this.privacyAgreed = isChecked;
            }
        });
        // disableAskPrice removes this listener later, after a batch send.
        this.cluesTvAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the protocol box is unchecked, a toast is shown and nothing is tracked or
                // sent.
                if (!PriceAskSuccessActivity.this.privacyAgreed) {
                    ToastUtils.show("请勾选隐私协议");
                    return;
                }
                // Sends every id in recommendCarIds in one request with the stored name and
                // mobile, then greys out the button and all rows.
                ClueTracker.trackButtonClick("lijixunjia", "yijianshenqing", PriceAskSuccessActivity.this.recommendCarIds);
                ((InquiryPresenter2) PriceAskSuccessActivity.this.presenter).batchAdd(PriceAskSuccessActivity.BATCH_ADD_TAG, PriceAskSuccessActivity.this.recommendCarIds, PriceAskSuccessActivity.this.mName, PriceAskSuccessActivity.this.mMobile, "xundijia", "xundijiachenggongye", "", ClueTextUtils.format(Eventor.getParams()));
                PriceAskSuccessActivity.this.disableAskPrice();
            }
        });
        // Runs after the views are set up, because the response writes to cluesTextMianze.
        loadSuccessText();
    }

    /**
     * The view binding routes only the close image to this method, and the id check keeps any
     * other view from finishing the activity.
     */
    @OnClick(2131492907)
    public void onViewClicked(View view) {
        if (view.getId() == com.ralvadex.clues.R.id.clues_iamgeview_close) {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The result code is set before finish so that the launching activity receives it.
        setResult(RESULT_CLOSE);
        finish();
    }

    /**
     * Failures are ignored for every tag, so a failed like-info request leaves the recommendation
     * block as the layout defines it.
     */
    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        // Dispatch on the request tag
        char c;
        // The hash comparison is only a first filter; equals then confirms the tag, and any tag
        // that matches neither constant gets a value that no case handles.
        int hashCode = requestTag.hashCode();
        if (hashCode != -1114627493) {
            if (hashCode == -723003194 && requestTag.equals(SAVE_DEFAULT_DEALER_TAG)) {
                c = 0;
            } else {
                c = 65535;
            }
        } else if (requestTag.equals(LIKE_INFO_TAG)) {
            c = 1;
        } else {
            c = 65535;
        }
        switch (c) {
            case 0:
                // Save-default-dealer results need no handling, because onAskPriceClick already
                // marked the row before sending.
                return;
            case 1:
                // Drops a null result or one of another type; instanceof alone already rejects
                // null.
                if (data == null || !(data instanceof LikeInfoBean)) {
                    return;
                }
                // Kept in likeInfoList so that disableAskPrice can later mark the same rows.
                this.likeInfoList = ((LikeInfoBean) data).getLikeInfo();
                List<ClusLoanLikeInfo.LikeInfoBean> list = this.likeInfoList;
                showLikeInfo(list);
                return;
            default:
                return;
        }
    }

    @Override // com.ralvadex.clues.adapter.RecommendCarAdapter.OnAskPriceListener
    public void onAskPriceClick(String serId, TextView textView) {
        // The click is tracked even when the protocol box is unchecked; only the inquiry is
        // blocked.
        ClueTracker.trackItemClick("xundijia", serId, "car_model");
        if (!this.privacyAgreed) {
            ToastUtils.show("请勾选隐私协议");
            return;
        }
        // This row's button is marked as done and loses its listener before the request goes out,
        // so a second tap sends nothing.
        textView.setText("已询价");
        textView.setTextColor(ContextCompat.getColor(this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
        textView.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
        textView.setOnClickListener(null);
        ((InquiryPresenter2) this.presenter).saveDefaultDealerEnquiry(SAVE_DEFAULT_DEALER_TAG, serId, this.mName, this.mMobile, "xundijia", "xundijiachenggongye", "", ClueTextUtils.format(Eventor.getParams()));
        ((InquiryPresenter2) this.presenter).requestTd("td", this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only when loadSuccessText has set a subscription that is still live.
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
    }
}
