/*
 * Shows the result of a price query: the transaction price, a privacy-consent checkbox, a list of
 * suggested cars with per-dealer enquiry buttons, and one button that enquires for all suggested
 * cars at once. onCreate binds the views, asks the presenter for the suggestion list keyed by
 * serialId, and wires the listeners. The presenter answers through onRequestSuccess by string tag,
 * and showLikeInfo then fills the list. privacyAgreed, set by the checkbox, gates both enquiry
 * paths, and carIds, built from the suggestion list, is what the bulk enquiry sends.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.InquiryPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.RecommendCarAdapter;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.sudi.route.annotation.IntentParam;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import java.util.List;

public class QueryPriceSuccessActivity
        extends BaseCluesActivity
        implements RecommendCarAdapter.OnAskPriceListener {

    /**
     * Request tags that are passed to the presenter and matched again in onRequestSuccess. The
     * calls and the switch below write the same literals directly, so a renamed tag has to change
     * in both places.
     */
    private static final String SAVE_DEFAULT_DEALER_ENQUIRY = "saveDefaultDealerEnquiry";
    private static final String GET_LIKE_INFO = "getLikeInfo";
    private static final String GET_BATCH_ADD = "getBatchAdd";
    @BindView(R2.id.clues_iamgeview_close)
    ImageView cluesIamgeviewClose;
    @BindView(R2.id.clues_tv_success_text)
    TextView cluesTvSuccessText;
    @BindView(R2.id.clues_tv_text_mianze)
    TextView cluesTvTextMianze;
    @BindView(R2.id.carmodel_rlv_recommend_car)
    RecyclerView carmodelRlvRecommendCar;
    @BindView(R2.id.clues_ll_like)
    LinearLayout cluesLlLike;
    @BindView(R2.id.carmodel)
    NestedScrollView carmodel;
    @BindView(R2.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;
    @BindView(R2.id.clues_tv_price)
    TextView mClueTvPrice;
    @BindView(R2.id.clues_tv_ask_price)
    TextView cluesTvAskPrice;
    /**
     * Filled from the launching intent's extras by the router's param injector, which looks up
     * each field by its annotation string.
     */
    @IntentParam("ctitle")
    String carTitle;
    @IntentParam("ptitle")
    String priceTitle;
    @IntentParam("crgn")
    String region;
    @IntentParam("name")
    String userName;
    @IntentParam("mobile")
    String mobile;
    @IntentParam("transactionPrice")
    String transactionPrice;
    @IntentParam("carId")
    String carId;
    @IntentParam("serialId")
    String serialId;
    /**
     * Starts true, so both enquiry paths are allowed until the user unchecks the protocol box.
     */
    private boolean privacyAgreed = true;
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList;
    /**
     * Stays empty until showLikeInfo runs. A bulk enquiry sent before the suggestion list arrives
     * therefore carries an empty string.
     */
    private String carIds = "";
    /**
     * Created only once, on the first non-empty suggestion list.
     */
    private RecommendCarAdapter recommendAdapter;

    /**
     * Both accessors build a new InquiryPresenter2 on each call rather than returning a stored
     * one.
     */
    @Override
    public Object getPresenter() {
        return this.createPresenter();
    }

    public BasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.clues_activity_query_price_success);
        // Binding has to come before every view access below, because the @BindView fields are
        // null until then.
        ButterKnife.bind(this);
        ((InquiryPresenter2) this.presenter).requestLikeInfo("getLikeInfo", this.serialId);
        // A null transactionPrice throws here. An empty price leaves the view untouched.
        if (this.transactionPrice.length() >= 1) {
            // Example: "12.5" becomes "12.5 万" (length 6). The span from index 4 to 6 then covers
            // the space and the unit.
            String priceUnit = this.transactionPrice + " 万";
            SpannableString priceSpan = new SpannableString(priceUnit);
            // shrink the trailing unit
            priceSpan.setSpan(new RelativeSizeSpan(0.4F), priceUnit.length() - 2, priceUnit.length(), 17);
            this.mClueTvPrice.setText(priceSpan);
        }

        // Tapping a protocol link opens a web page for the named protocol. Changing the check
        // updates privacyAgreed, which both click paths read.
        this.mCluesTvConfrimTip.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override
            public void onLinkClick(View view, String protocolName) {
                BPWebViewActivity.open(QueryPriceSuccessActivity.this, protocolName);
            }

            @Override
            public void onProtocolCheckedChanged(View view, boolean checked) {
                privacyAgreed = checked;
            }
        });
        // Bulk enquiry: tracks the click, submits every suggested car in carIds with the user's
        // name and mobile, then greys out the button through showRecommendCars.
        this.cluesTvAskPrice.setOnClickListener((clicked) -> {
            if (!this.privacyAgreed) {
                ToastUtils.show("请勾选隐私协议");
            } else {
                ClueTracker.trackClick("yijianhuoqu", this.carIds);
                ((InquiryPresenter2) this.presenter).requestBatchAdd(
                        "getBatchAdd", this.carIds, this.userName, this.mobile,
                        "yijianhuoqu", "chachengjiaojiachengongye", "",
                        ClueTextUtils.toText(Eventor.getCurrent()));
                // If no suggestions were loaded, showRecommendCars changes nothing and this button
                // stays active. Each further tap then sends another request.
                this.showRecommendCars();
            }
        });
    }

    /**
     * serialName, fullName and image are put as extras, but the param injector reads none of them.
     * carId is read by the injector but never put here, so it stays null for intents built this
     * way.
     */
    public static Intent buildIntent(Context context, String serialName, String serialId,
                                    String fullName, String image, String transactionPrice,
                                    String mobile, String username, String carTitle, String priceTitle,
                                    String region) {
        Intent intent = new Intent(context, QueryPriceSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("fullName", fullName);
        intent.putExtra("image", image);
        intent.putExtra("transactionPrice", transactionPrice);
        intent.putExtra("mobile", mobile);
        intent.putExtra("name", username);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Rebuilds carIds from scratch. The suggestion section is shown only for a non-empty list; a
     * null or empty list hides it and leaves carIds empty.
     */
    public void showLikeInfo(List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList) {
        this.carIds = "";
        if (likeInfoList != null && likeInfoList.size() != 0) {
            // comma-separated "serialId_carId" pairs
            for (int i = 0; i < likeInfoList.size(); ++i) {
                ClusLoanLikeInfo.LikeInfoBean bean = likeInfoList.get(i);
                int serialId = bean.getSerialId();
                int carId = bean.getCarId();
                if (i == likeInfoList.size() - 1) {
                    this.carIds = this.carIds + serialId + "_" + carId;
                } else {
                    this.carIds = this.carIds + serialId + "_" + carId + ",";
                }
            }

            this.cluesLlLike.setVisibility(View.VISIBLE);
            this.carmodelRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
            this.carmodelRlvRecommendCar.setNestedScrollingEnabled(false);
            // A later call reuses the first adapter and does not hand it the new list here. Only
            // showRecommendCars pushes a list into it.
            if (this.recommendAdapter == null) {
                this.recommendAdapter = new RecommendCarAdapter(this, likeInfoList);
                this.recommendAdapter.setListener(this);
            }

            this.carmodelRlvRecommendCar.setAdapter(this.recommendAdapter);
        } else {
            this.cluesLlLike.setVisibility(View.GONE);
        }
    }

    /**
     * Only the suggestion-list tag changes any state. A result that is not a LikeInfoBean is
     * ignored, and the other tags, including unknown ones, do nothing.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case "getLikeInfo":
                if (result != null && result instanceof LikeInfoBean) {
                    this.likeInfoList = ((LikeInfoBean) result).getLikeInfo();
                    this.showLikeInfo(this.likeInfoList);
                }
                break;
            case "saveDefaultDealerEnquiry":
                break;
            case "getBatchAdd":
            default:
                return;
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
    }

    /**
     * Reached through the binding's debounced listener on the close image. Finishing the activity
     * is its only action.
     */
    @OnClick({R2.id.clues_iamgeview_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clues_iamgeview_close) {
            finish();
        }
    }

    /**
     * Called by the adapter for one dealer's button. With consent given, it tracks the click,
     * marks that button as asked and removes its listener so the same button cannot send a second
     * enquiry. It then asks the presenter to save the enquiry, whose success tag is handled as a
     * no-op. Without consent it only shows the toast.
     */
    @Override
    public void onAskPriceClick(String dealerId, TextView tvAskPrice) {
        if (privacyAgreed) {
            ClueTracker.trackItemClick("xundijia", dealerId, "cainixihuan","car_model");
            tvAskPrice.setText("已询价");
            tvAskPrice.setTextColor(ContextCompat.getColor(this, R.color.clues_c_CCCCCC));
            tvAskPrice.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            tvAskPrice.setOnClickListener(null);
            ((InquiryPresenter2) this.presenter).requestSaveDealerEnquiry("saveDefaultDealerEnquiry", dealerId, userName, mobile, "xundijia", "xundijiachenggongye", "", ClueTextUtils.toText(Eventor.getCurrent()));
        } else {
            ToastUtils.show("请勾选隐私协议");
        }
    }

    /**
     * Acts only when suggestions exist. In that case recommendAdapter is non-null, because
     * showLikeInfo created it for the same non-empty list. It sets each bean's show flag, hands
     * the list back to the adapter, refreshes it, and then greys out the bulk button and detaches
     * its listener.
     */
    private void showRecommendCars() {
        if (!CollectionUtils.isEmpty(likeInfoList)) {
            for (int i = 0; i < this.likeInfoList.size(); ++i) {
                ClusLoanLikeInfo.LikeInfoBean bean = this.likeInfoList.get(i);
                bean.setShowHide(true);
            }
            this.recommendAdapter.setLikeList(likeInfoList);
            this.recommendAdapter.notifyDataSetChanged();
            this.cluesTvAskPrice.setTextColor(ContextCompat.getColor(this, R.color.clues_c_CCCCCC));
            this.cluesTvAskPrice.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            this.cluesTvAskPrice.setOnClickListener(null);
        }

    }
}
