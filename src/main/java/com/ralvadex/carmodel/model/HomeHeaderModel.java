/*
 * Singleton model for home-page header and price-drop requests, built on BaseCarModel with
 * CarModelApi as its service type. The three header methods issue the same getAppVerText call.
 * Each caches the HttpResult<String> reply in memory and on disk with expiry, keyed by city, tag
 * and service tag. The price-drop list is sent without a cache.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class HomeHeaderModel extends BaseCarModel<CarModelApi> {
    private volatile static HomeHeaderModel sInstance;

    private HomeHeaderModel() {
        initialize();
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still build
     * one model, and initialize() runs once, in the private constructor.
     */
    public static synchronized HomeHeaderModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeHeaderModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        // apiService is typed by the CarModelApi parameter given to BaseCarModel, and this is the
        // matching class.
        return CarModelApi.class;
    }

    /**
     * 豪华车页头部
     */
    public Disposable getHomeLuxuryHeaderData(String requestTag, String cityId, String serviceTag, RequestListener callback) {
        // The cache key is the plain concatenation cityId + requestTag + serviceTag; for example
        // "201" + "lux" + "s1" gives "201luxs1".
        return RequestManager.requestWithCache(requestTag, apiService.getAppVerText(cityId, serviceTag), callback, cityId + requestTag + serviceTag,
                new TypeToken<HttpResult<String>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * 新能源车页头部
     */
    public Disposable getHomeNewEnergyHeaderData(String requestTag, String cityId, String serviceTag, RequestListener callback) {
        // Uses the same request and cache-key form as the luxury header, so only the caller's
        // requestTag and serviceTag keep the cached entries apart.
        return RequestManager.requestWithCache(requestTag, apiService.getAppVerText(cityId, serviceTag), callback, cityId + requestTag + serviceTag,
                new TypeToken<HttpResult<String>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());

    }

    /**
     * 新车页头部
     */
    public Disposable getHomeNewCarHeaderData(String requestTag, String cityId, String serviceTag, RequestListener callback) {
        return RequestManager.requestWithCache(requestTag, apiService.getAppVerText(cityId, serviceTag), callback, cityId + requestTag + serviceTag,
                new TypeToken<HttpResult<String>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());

    }

    /**
     * 滚动降价
     */
    public Disposable getPriceReduceList(String requestTag, String cityId, String count, String weixinUrl, RequestListener callback) {
        // There is no cache here: every call goes straight through RequestManager.request with the
        // city, count and weixinUrl values.
        return RequestManager.request(requestTag, apiService.getHomePriceReduce(cityId, count, weixinUrl), callback);
    }
}
