/*
 * Holds one shared ClueApi-backed model for the lead flow and wraps each endpoint in its own
 * method. Most methods pass a tag, the API call for a fixed ApiUrls2 address and the listener to
 * RequestManager.request, then return its Disposable, which a presenter can hand to addDisposable.
 * The two getVendorListByLocation overloads build their query from arguments plus the current
 * location. get_dealer_list reshapes the response before the listener sees it, and post_clue_td
 * sends nothing.
 */
package com.ralvadex.clues.model;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.clues.api.ClueApi;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseModel;

import com.ralvadex.clues.bean.DealerListBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import java.util.Map;

public class CluesModel extends BaseModel<ClueApi> {
    /**
     * Set once by getsInstance and shared by every caller.
     */
    private static volatile CluesModel sInstance;

    /**
     * Private, so getsInstance is the only way to obtain one; initialize runs here so apiService
     * is ready.
     */
    private CluesModel() {
        initialize();
    }

    /**
     * Creates the instance on the first call. The method is synchronized, so two threads calling
     * at once still build only one CluesModel.
     */
    public static synchronized CluesModel getsInstance() {
        if (null == sInstance) {
            sInstance = new CluesModel();
        }
        return sInstance;
    }

    @Override
    protected Class<ClueApi> setService() {
        return ClueApi.class;
    }


    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     * @return Disposable
     */
    public Disposable sendMessage(String tag, String mobile, RequestListener requestListener) {
        // Submits mobile to the SMS address, and the listener gets the response.
        return RequestManager.request(tag, apiService.submitMobile(ApiUrls2.SEND_SMS_URL, mobile), requestListener);
    }


    public Disposable getCarInfo(String tag, String carId, String cityId, RequestListener requestListener) {
        // Fetches car details for carId in cityId from the car info address, the same address
        // getCluesInfo uses with a different ClueApi call.
        return RequestManager.request(tag, apiService.getCarInfo(ApiUrls2.CAR_INFO_URL, carId, cityId), requestListener);

    }

    /**
     * 请求经销商数据
     */
    public Disposable getVendorList(String tag, String cityId, String carId, RequestListener requestListener) {
        // Fetches dealers for the car and city from the vendor list address, whereas
        // getVendorListByLocation posts a query to the dealer list address.
        return RequestManager.request(tag, apiService.getVendorList(ApiUrls2.VENDOR_LIST_URL, cityId, carId), requestListener);
    }

    public Disposable saveOrder(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // saveOrder and inquiryAddNew send the same call, submitInquiry to the add inquiry address
        // with the caller's map.
        return RequestManager.request(tag, apiService.submitInquiry(ApiUrls2.ADD_INQUIRY_URL, parmas), requestListener);
    }

    public Disposable priceAdd(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // Posts the map through submitForm to the price remind address.
        return RequestManager.request(tag, apiService.submitForm(ApiUrls2.PRICE_REMIND_URL, parmas), requestListener);
    }

    public Disposable inquiryAdd(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // Same add flow as saveOrder, but through submitDealerForm at the inquiry clue address.
        return RequestManager.request(tag, apiService.submitDealerForm(ApiUrls2.ADD_INQUIRY_CLUE_URL, parmas), requestListener);
    }

    public Disposable inquiryAddNew(String tag, Map<String, String> parmas, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.submitInquiry(ApiUrls2.ADD_INQUIRY_URL, parmas), requestListener);
    }

    public Disposable priceAskHasNew(String tag, String carId, String cityId, int type, RequestListener requestListener) {
        // priceAskHasNew and priceAskHasNewAD hit the same address with the same arguments and
        // differ only in the ClueApi method: getPriceAsk or getPriceAskAd.
        return RequestManager.request(tag, apiService.getPriceAsk(ApiUrls2.ENQUIRY_HAS_NEW_URL, carId, cityId, type), requestListener);
    }

    public Disposable priceAskHasNewAD(String tag, String carId, String cityId, int type, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getPriceAskAd(ApiUrls2.ENQUIRY_HAS_NEW_URL, carId, cityId, type), requestListener);
    }

    public Disposable priceAskNewAddDraronoHui(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // Posts the map through submitBindForm to the save enquiry address.
        return RequestManager.request(tag, apiService.submitBindForm(ApiUrls2.SAVE_ENQUIRY_URL, parmas), requestListener);
    }


    public Disposable saveOnMarketRemindData(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // Posts the map through submitSimilarForm to the listed-remind address.
        return RequestManager.request(tag, apiService.submitSimilarForm(ApiUrls2.ADD_LISTED_REMIND_URL, parmas), requestListener);
    }

    public Disposable getSimilarCar(String tag, String carId, RequestListener requestListener) {
        // getSimilarCar, getLikeCars and getLikeInfo all use the similar car address, each with
        // its own ClueApi call and arguments.
        return RequestManager.request(tag, apiService.getSimilarCar(ApiUrls2.SIMILAR_CAR_URL, carId), requestListener);
    }

    public Disposable getVendorListByLocation(String tag, String cityId, String carId, int startType, RequestListener requestListener) {
        // Builds the query at call time: startType goes under ClueParamKeys.ORDER_TYPE, and
        // longitude and latitude are read from LocationManager2 now, so a later location change
        // does not affect this request.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("cityId", cityId);
        requestParams.put("carId", carId);
        requestParams.put(ClueParamKeys.ORDER_TYPE, startType);
        requestParams.put("longitude", LocationManager2.getLongitude());
        requestParams.put("latitude", LocationManager2.getLatitude());
        // build turns the collected pairs into the argument getVendorListByQuery takes, the same
        // kind of map that get_special_dealer_list receives from its caller.
        return RequestManager.request(tag, apiService.getVendorListByQuery(ApiUrls2.DEALER_LIST_URL, requestParams.build()), requestListener);
    }

    public Disposable recordCancellationOfInquiry(String tag, String carId, RequestListener requestListener) {
        // Reports a cancelled price ask for carId to the cancel address, using the getCarDetail
        // call.
        return RequestManager.request(tag, apiService.getCarDetail(ApiUrls2.CANCEL_ASK_PRICE_URL, carId), requestListener);
    }

    public Disposable getDealer(String tag, String areaId, String cityId, String carId, RequestListener requestListener) {
        // Looks up a dealer by area, city and car at the get dealer address.
        return RequestManager.request(tag, apiService.getDealer(ApiUrls2.GET_DEALER_URL, areaId, cityId, carId), requestListener);
    }

    public Disposable getLoanProductInfo(String tag, String cityId, String carId, String serialId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getLoanProductInfo(ApiUrls2.LOAN_PRODUCT_INFO_URL, cityId, carId, serialId), requestListener);
    }

    public Disposable getHasNew(String tag, String cityId, String serialId, String carId, int type, RequestListener requestListener) {
        // getHasNew and getHasNewAD send the identical getLoanHasNew request to the loan has-new
        // address.
        return RequestManager.request(tag, apiService.getLoanHasNew(ApiUrls2.LOAN_HAS_NEW_URL, cityId, serialId, carId, type), requestListener);
    }

    public Disposable getHasNewAD(String tag, String cityId, String serialId, String carId, int type, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getLoanHasNew(ApiUrls2.LOAN_HAS_NEW_URL, cityId, serialId, carId, type), requestListener);
    }

    public Disposable dealerAdd(String tag, Map<String, String> parmas, RequestListener requestListener) {
        // dealerAdd and dealerDraroNoHuiAdd both use submitFormData and differ only in address:
        // add dealer or save loan.
        return RequestManager.request(tag, apiService.submitFormData(ApiUrls2.ADD_DEALER_URL, parmas), requestListener);
    }

    public Disposable dealerDraroNoHuiAdd(String tag, Map<String, String> parmas, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.submitFormData(ApiUrls2.SAVE_LOAN_URL, parmas), requestListener);
    }

    /**
     * Car, series, reduced price and dealers of a clue sheet, for the car (or the series' default
     * car) in the city.
     */
    public Disposable getCluesInfo(String tag, String serialId, String carId, String cityId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getCluesInfo(ApiUrls2.CAR_INFO_URL, serialId, carId, cityId), requestListener);
    }

    /**
     * The device report sent with a lead for the lead provider's fraud check; its SDK is not part
     * of the app, so nothing is sent and no answer comes back.
     */
    public void post_clue_td(String tag, android.content.Context context, RequestListener requestListener) {
    }

    /** Series the user may also like, as a LikeInfoBean. */
    public Disposable getLikeCars(String tag, String serialId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getLikeCars(ApiUrls2.SIMILAR_CAR_URL, serialId), requestListener);
    }

    /** Series the user may also like after a lead on the given series. */
    public Disposable getLikeInfo(String tag, String serialId, String deviceId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getLikeInfo(ApiUrls2.SIMILAR_CAR_URL, serialId, deviceId), requestListener);
    }

    /**
     * As getVendorListByLocation, for the dealers of a series (serialId is sent as well).
     */
    public Disposable getVendorListByLocation(String tag, String cityId, String carId, int startType, String serialId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("cityId", cityId);
        requestParams.put("carId", carId);
        requestParams.put("serialId", serialId);
        requestParams.put(ClueParamKeys.ORDER_TYPE, startType);
        requestParams.put("longitude", LocationManager2.getLongitude());
        requestParams.put("latitude", LocationManager2.getLatitude());
        return RequestManager.request(tag, apiService.getVendorListByQuery(ApiUrls2.DEALER_LIST_URL, requestParams.build()), requestListener);
    }

    /** The dealer list for the given query (serialId, cityId, carId, orderType, location). */
    public Disposable get_special_dealer_list(String tag, Map<String, String> params, RequestListener requestListener) {
        // Unlike getVendorListByLocation, nothing is added to the map here, so location is sent
        // only if the caller put it in.
        return RequestManager.request(tag, apiService.getVendorListByQuery(ApiUrls2.DEALER_LIST_URL, params), requestListener);
    }

    /** The same dealer list, handed on wrapped in a DealerListBean. */
    public Disposable get_dealer_list(String tag, Map<String, String> params, RequestListener requestListener) {
        // The map step runs on each response before RequestManager.request hands it on, so the
        // listener receives HttpResult<DealerListBean> rather than the raw vendor list.
        Observable<HttpResult<DealerListBean>> wrapped = apiService.getVendorListByQuery(ApiUrls2.DEALER_LIST_URL, params)
                .map(new Function<HttpResult<List<GetVendorListBean>>, HttpResult<DealerListBean>>() {
                    @Override
                    public HttpResult<DealerListBean> apply(HttpResult<List<GetVendorListBean>> result) {
                        HttpResult<DealerListBean> out = new HttpResult<>();
                        // A new HttpResult carries over status and message, so a response with an
                        // error status keeps that status after wrapping.
                        out.status = result.status;
                        out.message = result.message;
                        // When data is null, no DealerListBean is made and out.data stays as a new
                        // HttpResult leaves it. Otherwise, with three vendors for example,
                        // bean.list is that same three-item list, not a copy.
                        if (result.data != null) {
                            DealerListBean bean = new DealerListBean();
                            bean.list = result.data;
                            out.data = bean;
                        }
                        return out;
                    }
                });
        return RequestManager.request(tag, wrapped, requestListener);
    }

}
