/*
 * Singleton that fetches TaoCheCarResourceInfo from a caller-given url, always through
 * requestWithCache with an expiring memory-and-disk strategy and a cityid parameter taken from
 * ConfigProxy.
 */
package com.ralvadex.taoche.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.UsedCarApi;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.taoche.bean.TaoCheCarResourceInfo;
import com.ralvadex.taoche.utils.CacheUtils;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.RequestParams2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class TaoCheScreenCarConfigModel extends BaseCarModel<UsedCarApi> {

    private volatile static TaoCheScreenCarConfigModel sInstance;

    @Override
    protected Class<UsedCarApi> setService() {
        return UsedCarApi.class;
    }

    private TaoCheScreenCarConfigModel() {
        initialize();
    }

    /**
     * synchronized creates the instance on the first call only. The constructor's initialize sets
     * apiService before any request.
     */
    public static synchronized TaoCheScreenCarConfigModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TaoCheScreenCarConfigModel();
        }
        return sInstance;
    }


    public Disposable getCarResourceInfo(String tag, String url, RequestListener requestProxy) {
        RequestParams2 params = new RequestParams2();
        // The params carrying cityid are both sent and used to build the cache key together with
        // the url.
        params.putString("cityid", ConfigProxy.getFirstConfig());
        // The anonymous TypeToken subclass captures the full generic type
        // HttpResult<TaoCheCarResourceInfo>, which a class literal cannot express, so cached data
        // can be read back as that type.
        return RequestManager.requestWithCache(tag,
                apiService.getCarResourceInfo(url, params.getParams()), requestProxy,
                CacheUtils.buildCacheKey(url, params), new TypeToken<HttpResult<TaoCheCarResourceInfo>>() {
                }.getType(),
                CacheStrategies.createExpiringMemoryAndDisk());

    }

}
