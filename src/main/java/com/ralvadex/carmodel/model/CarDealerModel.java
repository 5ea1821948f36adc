/*
 * Single shared instance for dealer requests: seller lists, promotion details, dealer details,
 * vendor lists, the buy page and the car-style header. Most methods forward a parameter map to one
 * CarModelApi call and return RequestManager's Disposable. The Context overload of getSellerList,
 * and getCarStyleHead with isCache true, go through requestWithCache instead, keyed by URL plus
 * parameters and stored with an expiring memory-and-disk strategy. getBuyAllData builds two
 * requests and passes both to RequestHelper.loadModelBuyInfo.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 经销商相关数据请求
 */

public class CarDealerModel extends BaseCarModel<CarModelApi> {

    private static volatile CarDealerModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarDealerModel() {
        super.initialize();
    }

    public synchronized static CarDealerModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarDealerModel();
        }
        return sInstance;
    }

    /**
     * 经销商列表
     */
    /**
     * The same list through the cache: the listener hears the cached answer (CacheResult from
     * Disk) first when there is one, then the network's (from Remote).
     */
    public Disposable getSellerList(android.content.Context context, String requestTag, Map<String, String> params,
                                    RequestListener requestListener, String dealerListUrl) {
        // CacheKeyBuilder.build combines dealerListUrl with params, so each distinct parameter set
        // is its own cache entry; the TypeToken keeps the generic response type that erasure would
        // drop, so cached JSON can be read back as HttpResult of CarModelSellerResponseBean.
        return RequestManager.requestWithCache(requestTag, this.apiService.getModelSellers(dealerListUrl, params), requestListener,
                com.ralvadex.carmodel.utils.CacheKeyBuilder.build(dealerListUrl, params),
                new com.google.gson.reflect.TypeToken<com.ralvadex.libcommon.net.model.HttpResult<com.ralvadex.carmodel.bean.CarModelSellerResponseBean>>() {
                }.getType(), carmodel.presenter.CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * Same request without the cache; the listener gets only the network answer.
     */
    public Disposable getSellerList(String requestTag, Map<String, String> params, RequestListener requestListener, String dealerListUrl) {
        return RequestManager.request(requestTag, this.apiService.getModelSellers(dealerListUrl, params), requestListener);
    }


    /**
     * 经销商优惠详情
     */
    public Disposable getPromotionDetail(String requestTag, Map<String, String> params, RequestListener requestListener) {
        // Uses the fixed serialDealerNewsUrl; the caller supplies only the parameters.
        return RequestManager.request(requestTag, this.apiService.getPromotionDetail(ApiUrls.serialDealerNewsUrl, params), requestListener);
    }


    public void getCarStyleAllData(String requestTag, String carId, String cityId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", cityId);

        RequestParams2 carVendorListParams = new RequestParams2();
        carVendorListParams.put("carId", carId);
        carVendorListParams.put("cityId", cityId);
        carVendorListParams.put("pageSize", 20);
        carVendorListParams.put("pageIndex", 1);
        carVendorListParams.put("sort", 4);
        carVendorListParams.put("lbslat", LocationManager2.getLatitude());
        carVendorListParams.put("lbslng", LocationManager2.getLongitude());
        this.apiService.getSerialVendorList(ApiUrls.carVendorListUrl, carVendorListParams.getParams()).compose(SchedulerUtils.threadPoolTransformer());
    }

    public Disposable getVendorlistData(String requestTag, Map<String, String> params, RequestListener requestListener, String carVendorListUrl) {
        // The caller chooses the URL here; the overload further down always uses
        // ApiUrls.dealerListUrl.
        return RequestManager.request(requestTag, this.apiService.getSerialVendorList(carVendorListUrl, params), requestListener);
    }

    /**
     * 经销商详情
     */
    public Disposable getDealerDetailData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        // Dealer details use the fixed serialDealerInfoUrl with the caller's map.
        return RequestManager.request(requestTag, this.apiService.getDealerDetail(ApiUrls.serialDealerInfoUrl, params), requestListener);
    }

    /**
     * Summary-买车页
     */
    public void getBuyAllData(String requestTag, String serialId, String cityId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", cityId);
        // Both requests are composed onto the SchedulerUtils thread-pool transformer before both
        // go to loadModelBuyInfo with the listener.
        Observable serialHeadObservable = this.apiService.getSummaryBuyHead(ApiUrls.serialHeadUrl, params.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestParams2 carVendorListParams = new RequestParams2();
        carVendorListParams.put("serialId", serialId);
        carVendorListParams.put("cityId", cityId);
        // Asks for page 1 with a size of 999, sort 4 and the current location from
        // LocationManager2, so the whole list is requested in a single page of up to 999 entries.
        carVendorListParams.put("pageSize", 999);
        carVendorListParams.put("pageIndex", 1);
        carVendorListParams.put("sort", 4);
        carVendorListParams.put("lbslat", LocationManager2.getLatitude());
        carVendorListParams.put("lbslng", LocationManager2.getLongitude());
        Observable carVendorListResultObservable = this.apiService.getSerialVendorList(ApiUrls.dealerListUrl, carVendorListParams.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestHelper.loadModelBuyInfo(requestTag, serialHeadObservable, carVendorListResultObservable, requestListener);
    }


    /**
     * 经销商列表
     */
    public Disposable getVendorlistData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        // Same as the URL-taking overload but with the URL fixed to ApiUrls.dealerListUrl.
        return RequestManager.request(requestTag, this.apiService.getSerialVendorList(ApiUrls.dealerListUrl, params), requestListener);
    }

    /**
     * 车款详情头部信息，可选带缓存
     */
    public Disposable getCarStyleHead(String requestTag, Map<String, String> params, RequestListener requestListener, boolean isCache) {
        // Gson needs this Type to rebuild the generic HttpResult of CarStyleDetailHeadBean from
        // the cache.
        Type type = new TypeToken<HttpResult<CarStyleDetailHeadBean>>() {
        }.getType();
        Observable<HttpResult<CarStyleDetailHeadBean>> headBeanObservable2 = apiService.getStyleDetailHead(ApiUrls.carHeadUrl, params);
        // With isCache true the listener may first get the cached header and then the network one;
        // with false only the network request runs. Both paths use the same observable.
        return isCache ? RequestManager.requestWithCache(requestTag, headBeanObservable2, requestListener,
                CacheKeyBuilder.build(ApiUrls.carHeadUrl, params),
                type, CacheStrategies.<HttpResult<CarStyleDetailHeadBean>>createExpiringMemoryAndDisk()) : RequestManager.request(requestTag, headBeanObservable2, requestListener);
    }


}
