/*
 * Screen shown after a loan enquiry that offers one-tap enquiries on recommended cars. onCreate
 * sets page tracking, wires the views and asks the presenter for recommendations; the presenter
 * answers through onRequestSuccess or onRequestFail, chosen by request tag. handleLikeInfo fills
 * the list and builds recommendIds, which the ask-price button then sends as one batch, while each
 * row can also be applied for on its own through onApplyClick. Both enquiry paths read
 * agreeProtocol, which the privacy checkbox keeps current.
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

import presenter.LoanCluesPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.ADListAdapter;
import com.ralvadex.clues.adapter.LoanAdvertAdapter;
import com.ralvadex.clues.adapter.LoanRecommendCarAdapter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.sudi.route.annotation.IntentParam;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import java.util.HashMap;
import java.util.List;

public class PriceLoanSuccessActivity extends BaseCluesActivity<LoanCluesPresenter> implements LoanAdvertAdapter.OnAdvertClickListener, LoanRecommendCarAdapter.OnApplyClickListener {
    /**
     * Request tags that the presenter passes back to the callbacks so each response reaches the
     * right branch.
     */
    private static final String TAG_SAVE_DEALER_ENQUIRY = "SAVE_DEFAULT_DEALER_ENQUIRY";
    private static final String TAG_BATCH_ADD = "getBatchAdd";
    private static final String TAG_LIKE_INFO = "S_TAG_GET_LIKE_INFO";

    @BindView(R2.id.clues_tv_ask_price)
    TextView cluesTvAskPrice;

    @BindView(R2.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;

    @BindView(R2.id.clues_ll_like)
    LinearLayout mLlRecommend;

    @BindView(R2.id.clues_rlv_recommend_car)
    RecyclerView mRlvRecommendCar;

    /**
     * Filled from the launching Intent's extras under these keys, before onCreate reads serialId.
     */
    @IntentParam("serialId")
    String serialId;

    @IntentParam("ctitle")
    String carTitle;

    @IntentParam("ptitle")
    String pTitle;

    @IntentParam("crgn")
    String region;

    @IntentParam("name")
    String userName;

    @IntentParam("mobile")
    String mobile;

    private LoanRecommendCarAdapter recommendCarAdapter;
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList;
    private List<ClusLoanLikeInfo.AdvertBean> advertList;
    private ADListAdapter adAdapter;
    /**
     * Starts empty and is only appended to, so the batch sends an empty string until
     * recommendations arrive.
     */
    private String recommendIds = "";
    /**
     * Starts true, so both enquiry paths are allowed until the checkbox reports that it is
     * unchecked.
     */
    private boolean agreeProtocol = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_loan_success);
        trackPageView();
        initViews();
        // Runs last, after the views are wired, because its response fills the recommendation list
        // and adapter.
        loadLikeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes the same extra keys that the param injector reads back, so any key renamed here must
     * also be renamed there.
     */
    public static Intent newIntent(Context context, String serialId, String userName, String mobile,
                                   String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceLoanSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("name", userName);
        intent.putExtra("mobile", mobile);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    private void trackPageView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", serialId);
        params.put("reftype", "car_model");
        Eventor.setPageParams(params);
    }

    private void initViews() {
        // Nested scrolling is turned off so this list does not take scroll gestures on its own.
        mRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
        mRlvRecommendCar.setNestedScrollingEnabled(false);

        mCluesTvConfrimTip.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override
            public void onLinkClick(View view, String linkAddress) {
                BPWebViewActivity.open(PriceLoanSuccessActivity.this, linkAddress);
            }

            @Override
            public void onProtocolCheckedChanged(View view, boolean isChecked) {
                agreeProtocol = isChecked;
            }
        });

        cluesTvAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, a toast is shown and nothing is sent.
                if (!agreeProtocol) {
                    ToastUtils.show("请勾选隐私协议");
                    return;
                }
                ClueTracker.trackClick("lijixunjia","yijianshenqing",recommendIds);
                // Sends every recommended pair held in recommendIds as one enquiry, under the page
                // name taken from Eventor.
                presenter.batchAddEnquiry(TAG_BATCH_ADD, recommendIds, userName, mobile, "xundijia",
                        "xundijiachenggongye", "", ClueTextUtils.safeText(Eventor.getCurrentPage()));
                // Runs right after sending, without waiting for the request's result.
                disableAskPriceButton();
            }
        });
    }

    private void disableAskPriceButton() {
        // When no recommendations have loaded, the button stays active and can send again. A
        // non-empty likeInfoList means showRecommendCars has already created recommendCarAdapter,
        // so it is not null here.
        if (!CollectionUtils.isEmpty(likeInfoList)) {
            for (int i = 0; i < likeInfoList.size(); i++) {
                likeInfoList.get(i).setShowHide(true);
            }
            recommendCarAdapter.setLikeInfos(likeInfoList);
            recommendCarAdapter.notifyDataSetChanged();
            cluesTvAskPrice.setTextColor(ContextCompat.getColor(this, R.color.clues_c_CCCCCC));
            cluesTvAskPrice.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            // Greys the button and removes its listener so the batch cannot be sent twice.
            cluesTvAskPrice.setOnClickListener(null);
        }
    }

    private void loadLikeInfo() {
        presenter.getLikeInfo(TAG_LIKE_INFO, serialId, DeviceInfo.getDeviceId());
    }

    @Override
    public LoanCluesPresenter createPresenter() {
        return new LoanCluesPresenter(this);
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case TAG_LIKE_INFO:
                // This tag only ever carries a ClusLoanLikeInfo, so the cast matches what
                // loadLikeInfo asked for.
                ClusLoanLikeInfo likeInfo = (ClusLoanLikeInfo) data;
                handleLikeInfo(likeInfo);
                break;
            case TAG_SAVE_DEALER_ENQUIRY:
                // Closes the loading dialog opened in onApplyClick; the fail branch below does the
                // same and also shows the error.
                LoadingDialogs.dismiss(this);
                break;
            default:
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable e) {
        switch (requestTag) {
            case TAG_LIKE_INFO:
                // A failed load hides the recommendation block instead of leaving it empty.
                mLlRecommend.setVisibility(View.GONE);
                break;
            case TAG_SAVE_DEALER_ENQUIRY:
                LoadingDialogs.dismiss(this);
                ToastUtils.showError(e.getMessage());
                break;
            default:
        }
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    private void handleLikeInfo(ClusLoanLikeInfo clusLoanLikeInfo) {
        // The block is hidden when the response, its list, or both are missing.
        if (clusLoanLikeInfo == null) {
            mLlRecommend.setVisibility(View.GONE);
            return;
        }

        likeInfoList = clusLoanLikeInfo.getLikeInfo();
        if (likeInfoList == null || likeInfoList.size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
        } else {
            // collects "serialId_carId" pairs, comma separated
            for (int i = 0; i < likeInfoList.size(); i++) {
                ClusLoanLikeInfo.LikeInfoBean likeInfoBean = likeInfoList.get(i);
                int sId = likeInfoBean.getSerialId();
                int carId = likeInfoBean.getCarId();
                // The last pair gets no trailing comma; for example, items (10, 101) and (20, 202)
                // give "10_101,20_202".
                if (i == likeInfoList.size() - 1){
                    recommendIds += sId + "_" + carId;
                }else{
                    recommendIds += sId + "_" + carId + ",";
                }
            }
            mLlRecommend.setVisibility(View.VISIBLE);
            showRecommendCars(likeInfoList);
            // Adverts are read only when recommendations exist.
            advertList = clusLoanLikeInfo.getAdvert();
            showAdverts(advertList);
        }
    }

    private void showAdverts(List<ClusLoanLikeInfo.AdvertBean> adverts) {
        // The adapter is made once and then reused, and both branches pass the adverts together
        // with serialId.
        if (adAdapter == null) {
            adAdapter = new ADListAdapter(this);
            adAdapter.setData(adverts,serialId);
        }else{
            adAdapter.setData(adverts,serialId);
        }
    }

    public void showRecommendCars(List<ClusLoanLikeInfo.LikeInfoBean> recommendCars) {
        if (recommendCars == null || recommendCars.size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
            return;
        }
        mLlRecommend.setVisibility(View.VISIBLE);
        // The first call creates the adapter, registers this activity for row applies and attaches
        // it; later calls only swap the data and refresh.
        if (recommendCarAdapter == null) {
            recommendCarAdapter = new LoanRecommendCarAdapter(this, recommendCars);
            recommendCarAdapter.setClickListener(this);
            mRlvRecommendCar.setAdapter(recommendCarAdapter);
        } else {
            recommendCarAdapter.setLikeInfos(recommendCars);
            recommendCarAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.clues_iamgeview_close})
    public void onViewClicked(View view) {
        int viewId = view.getId();

        if (viewId == R.id.clues_iamgeview_close) {
            // The close image is the only id this handler receives, so any click here closes the
            // screen.
            finish();
        }
    }

    @Override
    public void onApplyClick(String carId, TextView applyView) {
        // carId is the tapped row's series id. The tapped view is greyed out and loses its listener
        // before the request is sent, so each car can be applied for only once per view. The loading dialog opened here is closed by
        // either request callback.
        if (agreeProtocol) {
            applyView.setText("已申请");
            applyView.setTextColor(ContextCompat.getColor(this, R.color.clues_c_CCCCCC));
            applyView.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            applyView.setOnClickListener(null);
            LoadingDialogs.show(this, "");
            ClueTracker.Builder builder = new ClueTracker.Builder();
            builder.setPosition("cainixihuan")
                    .setRefType("car_model")
                    .setRefId(ClueTextUtils.safeText(serialId))
                    .setName("yipaidaikuanmaiche")
                    .setType(Eventor.Type.CLICK)
                    .build()
                    .send();
            presenter.saveDealerEnquiry(TAG_SAVE_DEALER_ENQUIRY, carId, userName, mobile, ClueTextUtils.safeText("yipaidaikuanmaiche"), "daikuanchenggongye",
                    ClueTextUtils.safeText("cainixihuan"), ClueTextUtils.safeText(Eventor.getCurrentPage()));
            // Device info is reported on every apply that passes the checkbox check.
            presenter.reportDeviceInfo("td", this, this);
        } else {
            // The row stays active, so the user can tick the box and tap again.
            ToastUtils.show("请勾选隐私协议");
        }
    }

    @Override
    public void onAdvertClick(ClusLoanLikeInfo.AdvertBean advert) {

    }
}
