/*
 * Lazily created singleton whose methods each build or take request parameters, pick an ApiUrls3
 * endpoint and a UsedCarApi call, and pass the resulting observable to RequestManager. The
 * returned Disposable is for the caller to track. Some methods use plain request. Others use
 * requestWithCache with a key from CacheUtils.buildCacheKey over the url and parameters, a Gson
 * TypeToken describing the cached HttpResult, and a memory-and-disk cache strategy. Where a method
 * builds its own parameters, the city comes from ConfigProxy.getFirstConfig.
 */
package com.ralvadex.taoche.model;

import carmodel.presenter.ApiUrls3;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.UsedCarApi;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailResponseBean;
import com.ralvadex.taoche.utils.CacheUtils;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.RequestParams2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomeTaoCheModel extends BaseCarModel<UsedCarApi> {

    private volatile static HomeTaoCheModel sInstance;

    @Override
    protected Class<UsedCarApi> setService() {
        return UsedCarApi.class;
    }

    private HomeTaoCheModel() {
        initialize();
    }

    /**
     * synchronized makes the null check and the construction one step, so only one instance is
     * built. The private constructor's initialize call makes apiService ready before any request
     * method runs.
     */
    public static synchronized HomeTaoCheModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeTaoCheModel();
        }
        return sInstance;
    }

    public Disposable getBrandList(String reqTag, RequestListener requestProxy) {
        RequestParams2 params = new RequestParams2();
        // Sends cityid and bypasses the cache, while getBrandListCache hits the same endpoint
        // through the cache.
        params.putString("cityid", ConfigProxy.getFirstConfig());
        return RequestManager.request(reqTag, apiService.getBrandList(ApiUrls3.BRAND_MASTER_URL, params.getParams()), requestProxy);
    }

    public Disposable getSerialList(String reqTag, RequestListener requestProxy, Map<String, String> params) {
        return RequestManager.request(reqTag,
                apiService.getSerialGroups(ApiUrls3.BRAND_SERIAL_URL, params), requestProxy);
    }

    public Disposable saveTaoCheClue(String reqTag, RequestListener requestProxy, Map<String, String> params) {
        return RequestManager.request(reqTag,
                apiService.saveClue(ApiUrls3.SAVE_CLUE_URL, params), requestProxy);
    }

    public Disposable getTaoCheHomeData(String reqTag, RequestListener requestProxy, boolean isExpired) {
        RequestParams2 params = new RequestParams2();
        params.putString("city", ConfigProxy.getFirstConfig());
        params.putInt("count", 5);
        // Example: with isExpired true the strategy is createExpiringMemoryAndDisk, and with false
        // it is createMemoryAndDisk. The key covers the url plus the city and a count of 5.
        return RequestManager.requestWithCache(reqTag,
                apiService.getHomeHeader(ApiUrls3.HEADER_INFO_URL, params.getParams()), requestProxy,
                CacheUtils.buildCacheKey(ApiUrls3.HEADER_INFO_URL, params.getParams()),
                new TypeToken<HttpResult<TaoCheHomeHeaderResponseBean>>() {
                }.getType(), isExpired ? CacheStrategies.createExpiringMemoryAndDisk()
                        : CacheStrategies.createMemoryAndDisk());
    }

    public Disposable getBrandListCache(String reqTag, RequestListener requestProxy, boolean isExpired, String url) {
        // No parameters are put here, so, unlike getBrandList, no cityid is sent.
        RequestParams2 params = new RequestParams2();
        return RequestManager.requestWithCache(reqTag,
                apiService.getBrandList(ApiUrls3.BRAND_MASTER_URL, params.getParams()), requestProxy,
                CacheUtils.buildCacheKey(ApiUrls3.BRAND_MASTER_URL, params),
                new TypeToken<HttpResult<TaoCheBrandListResponseBean>>() {
                }.getType(), isExpired ? CacheStrategies.createExpiringMemoryAndDisk()
                        : CacheStrategies.createMemoryAndDisk());
    }

    public Disposable getRecommendTradeSource(String reqTag, RequestListener requestProxy, Map<String, String> params) {
        return RequestManager.request(reqTag, apiService.getRecommendCars(ApiUrls3.RECOMMEND_CARS_URL, params), requestProxy);
    }

    public Disposable getTaoCheTradeDetail(String reqTag, RequestListener requestProxy, Map<String, String> params) {
        // Trade detail always uses the expiring strategy. The caller's map is both sent and used
        // to build the cache key.
        return RequestManager.requestWithCache(reqTag, apiService.getCarDetail(ApiUrls3.CAR_DETAIL_URL, params), requestProxy,
                CacheUtils.buildCacheKey(ApiUrls3.CAR_DETAIL_URL, params), new TypeToken<HttpResult<TaoCheTradeDetailResponseBean>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());

    }

    public Disposable getTaoChePhoneNumber(String reqTag, RequestListener requestProxy, Map<String, String> params) {
        // Contact number requests go out uncached through request.
        return RequestManager.request(reqTag, apiService.getContactTel(ApiUrls3.CONTACT_TEL_URL, params), requestProxy);
    }

    public Disposable getUsedCarList(String reqTag, String url, int index, RequestParams2 params, RequestListener requestProxy) {
        // cid, pindex = index and psize 20 are written into the caller's RequestParams2, so the
        // caller's object is changed by this call.
        params.putString("cid", ConfigProxy.getFirstConfig());
        params.putInt("pindex", index);
        params.putInt("psize", 20);
        // trackParamsClick is called with the map's toString before each request.
        EventorUtils2.trackParamsClick("ershoucheshaixuanqueren", "cheyuanliebiaoye", params.getParams().toString(), "");
        return RequestManager.request(reqTag, apiService.getCarList(url, params.getParams()), requestProxy);
    }



}
