/*
 * A single shared model that loads the appraise ranking search. carPopularSearch sends a
 * caller-built parameter map with no caching. carPopularSearchInit assembles the filter parameters
 * itself, adds the app version and page number, and goes through RequestManager.requestWithCache
 * with an expiring memory-and-disk strategy. The cache key and the response Type are passed along
 * with it.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;

public class RankAppraiseModel extends BaseCarModel<CarModelApi> {

    private static volatile RankAppraiseModel sInstance;

    private RankAppraiseModel() {
        initialize();
    }

    public static synchronized RankAppraiseModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankAppraiseModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carPopularSearch(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        // Plain network request; the result is not cached.
        return RequestManager.request(tag, apiService.getAppraiseSearch(url, params), requestListener);
    }
    /**
     * The cache key is built from url and the finished params, so each combination of filters and
     * page is cached separately. Changing any put here also changes the keys of existing entries.
     */
    public Disposable carPopularSearchInit(String tag,String url,String price,String level,String energy,String manu,String pageSize,String pageNum,RequestListener requestListener){
        RequestParams2 params = new RequestParams2();
        params.put("priceRange",price);
        params.put("level",level);
        params.put("energy",energy);
        params.put("manu",manu);
        params.put("pageSize",pageSize);
        // The app version is part of the parameters and therefore of the cache key, so entries
        // differ between app versions.
        params.put("appVer",DeviceInfo.getInstance().getAppVersionName());
        // The page number goes under the key named by ApiParams.currentPageParam, unlike the
        // literal pageSize key.
        params.put(ApiParams.currentPageParam,pageNum);
        // Tells the cache layer to rebuild a cached entry as an HttpResult wrapping one
        // CarAppraiseSearchBean.
        Type type = new TypeToken<HttpResult<CarAppraiseSearchBean>>(){}.getType();
        return RequestManager.requestWithCache(tag,apiService.getAppraiseSearch(url,params.getParams()),
                requestListener,CacheKeyBuilder.buildKey(url,params),type,CacheStrategies.createExpiringMemoryAndDisk());
    }
}
