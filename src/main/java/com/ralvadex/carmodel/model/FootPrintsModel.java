/*
 * A singleton model that fetches the footprint list through RequestManager.requestWithCache. The
 * caller's parameter map is used both as the query and as part of the cache key. The caller
 * chooses per call between memory-and-disk caching and a remote-only fetch.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class FootPrintsModel extends BaseCarModel<CarModelApi> {

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private static FootPrintsModel sInstance;

    private FootPrintsModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation, so only one instance is ever built.
     */
    public static synchronized FootPrintsModel getsInstance() {
        if (sInstance == null) {
            sInstance = new FootPrintsModel();
        }
        return sInstance;
    }

    /**
     * The same map feeds the request and the key, so the key always describes the parameters that
     * were sent.
     */
    public Disposable getFootData(String tag, Map<String, String> map, RequestListener callback, boolean needCache) {
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<FootPrintsBean>>, which erasure would otherwise drop. That type is
        // passed with the cache key.
        Type type = new TypeToken<HttpResult<List<FootPrintsBean>>>() {
        }.getType();
        // The cache key is the path plus parameters, so different parameters never share an
        // entry. When needCache is false, the cache is bypassed (the answer still comes wrapped).
        return RequestManager.requestWithCache(tag,
                apiService.getFootPrints(ApiParams.FOOT_PRINTS, map), callback,
                CacheKeyBuilder.buildKey(ApiParams.FOOT_PRINTS, map),
                type,
                needCache ? CacheStrategies.createMemoryAndDisk() : CacheStrategies.createRemoteOnly());
    }

}
