/*
 * Singleton model for the new-car home page that fetches the master-brand list and the header
 * carousel through CarModelApi. Both replies are cached in memory and on disk with expiry, under
 * keys built from a URL constant plus the request tag.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.HomeMaster;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeNewCarBrandModel extends BaseCarModel<CarModelApi> {
    private volatile static HomeNewCarBrandModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private HomeNewCarBrandModel() {
        initialize();
    }

    public static synchronized HomeNewCarBrandModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeNewCarBrandModel();
        }
        return sInstance;
    }

    /**
     * Always asks with allmasterbrand=false and source=1. The request goes to
     * masterBrandListV2Url, but the cache key is mpsMasterBrandListUrl + requestTag, so entries
     * are kept per tag.
     */
    public Disposable getMasterBrandList(String requestTag, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("allmasterbrand", false);
        requestParams2.put("source", 1);
        return RequestManager.requestWithCache(requestTag, apiService.getHomeMasters(ApiUrls.masterBrandListV2Url, requestParams2.getParams()), callback,
                ApiUrls.mpsMasterBrandListUrl + requestTag,
                new TypeToken<HttpResult<List<HomeMaster>>>() {}.getType(),
                CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * 获取新车页头部轮播图
     */
    public Disposable getNewCarHead(String requestTag, String cityId, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("cityId", cityId);
        requestParams2.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        // App_Ver carries the app version name. The key is carHomePageUrl + requestTag + cityId,
        // so each city caches its own carousel, and the version is not part of the key.
        return RequestManager.requestWithCache(requestTag, apiService.getNewCarHome(ApiUrls.carHomeIconUrl, requestParams2.getParams()), callback,
                ApiUrls.carHomePageUrl + requestTag + cityId,
                new TypeToken<HttpResult<NewCarHomePage>>() {}.getType(),
                CacheStrategies.createExpiringMemoryAndDisk());
    }
}
