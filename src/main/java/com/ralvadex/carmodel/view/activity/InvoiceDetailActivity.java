/*
 * Shows one invoice's price details. On creation it binds the views, sends one combined request
 * for the invoice detail, nearby dealers, invoice list and recommendations, and separately asks
 * for the bottom bar's count text and local price. Replies and failures come back through
 * onRequestStart, onRequestSuccess and onRequestFail, keyed by the string tags below, and each tag
 * is routed to the views it fills. A successful bottom-price reply chains the serial's
 * minimum-price request, and the dealer list is fetched again when the dealer view reports a
 * passed check. Only the combined request drives the loading overlay, and its reload repeats the
 * whole first fetch.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import presenter.InvoiceDataRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.InvoiceDetailAllDataBean;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.widget.InvoiceContactUsView;
import com.ralvadex.carmodel.widget.InvoiceDealerListView;
import com.ralvadex.carmodel.widget.InvoiceDetailInfoView;
import com.ralvadex.carmodel.widget.InvoiceDetailListView;
import com.ralvadex.carmodel.widget.InvoiceEndFloatView;
import com.ralvadex.carmodel.widget.InvoicePriceDetailView;
import com.ralvadex.carmodel.widget.InvoiceRecommendListView;
import com.ralvadex.carmodel.widget.InvoiceRelatedPicturesView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.HashMap;

@ActivityRouter(path = "xuanche/InvoiceDetail", host = "draronoApp", desc = "裸车价详情页")
public class InvoiceDetailActivity extends BaseCarModelActivity
        implements InvoiceContactUsView.ContactUsListener, InvoiceDealerListView.OnCheckPassedListener, Loading.LoadingReloadListener {
    /**
     * These tags name each request so the shared callbacks can tell the replies apart. Each must
     * equal the tag passed to the matching presenter call.
     */
    private static final String MIN_PRICE_TAG = "S_TAG_GET_SERIAL_MIN_PRICE";
    private static final String DEALER_LIST_TAG = "S_TAG_DEALER_LIST";
    private static final String BOTTOM_PRICE_TAG = "S_TAG_BOTTOM_PRICE";
    private static final String BOTTOM_NUM_TEXT_TAG = "S_TAG_BOTTOM_NUM_TEXT";
    private static final String ALL_DATA_TAG = "S_TAG_ALL_DATA";
    @BindView(R2.id.carmodel_end_float)
    InvoiceEndFloatView mEndFloat;
    @BindView(R2.id.carmodel_detail_info)
    InvoiceDetailInfoView mDetailInfo;
    @BindView(R2.id.carmodel_price_view)
    InvoicePriceDetailView mPriceView;
    @BindView(R2.id.carmodel_dealer_list)
    InvoiceDealerListView mDealerList;
    @BindView(R2.id.carmodel_detail_list)
    InvoiceDetailListView mDetailList;
    @BindView(R2.id.carmodel_recommend_list)
    InvoiceRecommendListView mRecommendList;
    @BindView(R2.id.carmodel_pic_view)
    InvoiceRelatedPicturesView mPicView;
    @BindView(R2.id.carmodel_contact_us)
    InvoiceContactUsView mContactUs;
    @BindView(R2.id.carmodel_loading_content)
    RelativeLayout mLoadingContent;
    /**
     * These fields are filled from the intent extras under these keys, which are the keys
     * createIntent writes. onCreate uses them at once for the first requests and the page params.
     */
    @IntentParam(key = "invoiceID")
    String invoiceId;
    @IntentParam(key = "serialID")
    String serialId;
    @IntentParam(key = "serialName")
    String serialName;
    @IntentParam(key = "carID")
    String carId;
    @IntentParam(key = "cityID")
    String cityId;
    /**
     * referPrice is kept so that bindAllData can apply it again when the bottom-price reply
     * arrives before the combined data. referTotalPrice holds the latest minimum-price reply.
     */
    private String referTotalPrice;
    private String referPrice;
    private Loading loading;
    private Unbinder unbinder;

    /**
     * Both presenter hooks build a new InvoiceDataRequest bound to this activity on every call.
     * The request code below casts this.presenter to that type.
     */
    @Override
    public Object getPresenter() {
        return createDataRequest();
    }

    @Override
    public AutoCollector createPresenter() {
        return createDataRequest();
    }

    /**
     * Puts the five arguments under the keys that the intent-param fields read. The cityId
     * argument is stored under "cityID".
     */
    public static Intent createIntent(final Context context, final String invoiceID, final String serialID,
                                      final String serialName, final String carID, final String cityId) {
        final Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("invoiceID", invoiceID);
        intent.putExtra("serialID", serialID);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carID", carID);
        intent.putExtra("cityID", cityId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_detail);
        // Views are bound before initViews and the first requests, because both use the bound
        // fields. The unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initViews();
        requestAllData();
        // Page-level tracking params: the invoice id is the page id and the serial id is the
        // reference.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pid", this.invoiceId);
        map.put("dtype", "car_price");
        map.put("refid", this.serialId);
        map.put("reftype", "car_model");
        Eventor.setPageParams(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null only when bind never ran. Unbinding clears the view fields and the
        // back button's listener.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    private void initViews() {
        // The loading overlay sits in mLoadingContent and reports retries to this activity's
        // reload.
        this.loading = Loading.create(this, this.mLoadingContent);
        this.loading.setReloadListener(this);
        this.mDealerList.setListener(this);
        this.mContactUs.setListener(this);
        this.mEndFloat.setCarInfo(this.serialId, this.carId);
    }

    /**
     * One combined call under ALL_DATA_TAG carries four sub-requests: the invoice detail by
     * invoice id, the dealer list (global CarModelConfig city, literal "2"), and the invoice list
     * and recommendations for the intent's serial, car and city. The bottom-bar requests go out on
     * their own, so their replies may land before or after the combined one.
     */
    private void requestAllData() {
        ((InvoiceDataRequest) this.presenter).requestAll(ALL_DATA_TAG, ((InvoiceDataRequest) this.presenter).getInvoiceDetail(this.invoiceId), ((InvoiceDataRequest) this.presenter).getDealerList(CarModelConfig.getCityId(), this.carId, "2"), ((InvoiceDataRequest) this.presenter).getInvoiceList(this.serialId, this.carId, this.cityId), ((InvoiceDataRequest) this.presenter).getInvoiceRecommend(this.serialId, this.carId, this.cityId));
        requestBottomData();
    }

    public InvoiceDataRequest createDataRequest() {
        return new InvoiceDataRequest(this);
    }

    @Override
    public void onRequestStart(final String tag) {
        // Only the combined request changes the loading overlay, and other tags start silently.
        switch (tag) {
            case ALL_DATA_TAG:
                this.loading.setStatus(Loading.Status.START);
                break;
            case DEALER_LIST_TAG:
                break;
        }
    }

    @Override
    public void onRequestSuccess(final String tag, final Object responseObj) {
        switch (tag) {
            case ALL_DATA_TAG:
                // SUCCESS is set before binding, and bindAllData may still switch it to EMPTY.
                this.loading.setStatus(Loading.Status.SUCCESS);
                bindAllData((InvoiceDetailAllDataBean) responseObj);
                break;
            case DEALER_LIST_TAG:
                // A dealer list fetched after onCheckPassed replaces only the nearby list.
                final InvoiceDealerListBean dealerListBean = (InvoiceDealerListBean) responseObj;
                this.mDealerList.setNearList(dealerListBean);
                break;
            case BOTTOM_NUM_TEXT_TAG:
                final BottomButtonTextBean bottomNumTextBean = (BottomButtonTextBean) responseObj;
                this.mEndFloat.setBottomNumToView(bottomNumTextBean);
                break;
            // A null reply leaves referPrice unchanged but is still passed to the bottom bar. In
            // either case the minimum-price request follows, so it is only ever sent after a
            // successful bottom-price reply.
            case BOTTOM_PRICE_TAG:
                final BottomPriceBean bottomPriceBean = (BottomPriceBean) responseObj;
                if (bottomPriceBean != null) {
                    this.referPrice = bottomPriceBean.price;
                    this.mDetailInfo.setReferPrice(this.referPrice);
                }
                this.mEndFloat.setLocalPriceToView(bottomPriceBean);
                ((InvoiceDataRequest) this.presenter).requestSerialMinPrice(MIN_PRICE_TAG, this.serialId);
                break;
            case MIN_PRICE_TAG:
                // Replies of any other type are ignored. The deal-price hint is shown only when
                // referTotalPrice is non-empty; an empty value still sets the total price but adds
                // no hint.
                if (responseObj instanceof MinPriceBean) {
                    this.referTotalPrice = ((MinPriceBean) responseObj).referTotalPrice;
                    if (this.mEndFloat != null) {
                        this.mEndFloat.setReferTotalPrice(referTotalPrice);
                    }
                    if (!StringUtils.isEmpty(referTotalPrice)) {
                        this.mEndFloat.setDealPriceHint();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onRequestFail(final String tag, final Throwable ex) {
        // Only the combined request shows a failure state. When the bottom-price request fails,
        // the minimum-price request is never made.
        switch (tag) {
            case ALL_DATA_TAG:
                this.loading.setStatus(Loading.Status.FAILURE);
                break;
            case DEALER_LIST_TAG:
                break;
        }
    }

    private void bindAllData(final InvoiceDetailAllDataBean data) {
        final InvoiceDetailBean invoiceDetailBean = data.getInvoiceDetailBean();
        // A missing detail bean shows the empty state and skips all binding, even when the other
        // three parts arrived.
        if (invoiceDetailBean == null) {
            this.loading.setStatus(Loading.Status.EMPTY);
            return;
        }
        this.mDetailInfo.bindData(this.serialId, this.carId, invoiceDetailBean);
        // Applies referPrice again in case the bottom-price reply came first. If that reply comes
        // later, the BOTTOM_PRICE_TAG branch sets the price directly.
        this.mDetailInfo.setReferPrice(referPrice);
        this.mPriceView.bindDetail(this.serialId, this.serialName, invoiceDetailBean);
        // The recommendation bean feeds both the picture strip and the recommend list.
        this.mPicView.setData(this.serialName, data.getInvoiceRecommendBean());
        this.mDealerList.bindData(this.serialId, this.carId, data.getInvoiceDealerListBean());
        // The raw invoice list is converted with the serial id before the list view receives it.
        this.mDetailList.bindData(this.serialId, this.serialName, InvoiceDataRequest.convertInvoiceList(data.getInvoiceListBean(), this.serialId));
        this.mRecommendList.setRecommendData(this.serialId, data.getInvoiceRecommendBean());
    }

    @OnClick(R2.id.carmodel_iv_back)
    public void onPageBackClick() {
        finish();
    }

    /**
     * Fetches the dealers again under DEALER_LIST_TAG, with the literal "4" in place of the first
     * "2". The reply goes only to setNearList, and its start and failure are ignored.
     */
    @Override
    public void onCheckPassed() {
        ((InvoiceDataRequest) this.presenter).request(DEALER_LIST_TAG, ((InvoiceDataRequest) this.presenter).getDealerList(CarModelConfig.getCityId(), this.carId, "4"));
    }

    /**
     * Opens feedback submission through a router service call, passing this activity and an empty
     * image-path array, then sends a click event that references the serial.
     */
    @Override
    public void onContactUs() {
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("startFeedBackSubmitActivity").addMethodParams("activity", this).addMethodParams("defaultImgPaths", new String[0]).execute();
        new EventTracker.Builder().setType(Eventor.Type.CLICK).setName("yijianfankui").setRefId(this.serialId).setRefType("car_model").build().send();
    }

    /**
     * Each bottom-bar reply comes back under its own tag. The bottom price uses the global
     * CarModelConfig city, not the intent's cityId.
     */
    private void requestBottomData() {
        ((InvoiceDataRequest) this.presenter).requestBottomNumText(BOTTOM_NUM_TEXT_TAG, this.carId, this.serialId, this);
        ((InvoiceDataRequest) this.presenter).requestBottomPrice(BOTTOM_PRICE_TAG, this.carId, CarModelConfig.getCityId(), this.serialId, this);
    }

    /**
     * Any loading status runs the full first fetch again, bottom-bar requests included, so those
     * replies are applied again too.
     */
    @Override
    public void reload(final Loading.Status status) {
        requestAllData();
    }
}
