/*
 * A single shared model that loads the popularity ranking search. carPopularSearch sends a
 * caller-supplied map straight to the network. carPopularSearchInit builds the filter and paging
 * parameters itself and uses requestWithCache with an expiring memory-and-disk strategy, keyed on
 * the URL and parameters.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RankPopularityModel extends BaseCarModel<CarModelApi> {

    private static volatile RankPopularityModel sInstance;

    private RankPopularityModel() {
        initialize();
    }

    public static synchronized RankPopularityModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankPopularityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carPopularSearch(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        // No caching; every call goes to the network with the given map.
        return RequestManager.request(tag, apiService.getPopularSearch(url, params), requestListener);
    }
    /**
     * size and pageIndex are strings passed through unchanged. Every value put here enters
     * CacheKeyBuilder's key, so two calls that differ only in page get separate cache entries.
     */
    public Disposable carPopularSearchInit(String tag,String url,String price,String level,String energy,String manu,String size,String pageIndex,RequestListener requestListener){
        RequestParams2 params = new RequestParams2();
        params.put("priceRange",price);
        params.put("level",level);
        params.put("energy",energy);
        params.put("manu",manu);
        params.put("size",size);
        params.put("pageIndex",pageIndex);
        // Cached data is deserialized as an HttpResult holding a list of CarPopularSearchBean.
        Type type = new TypeToken<HttpResult<List<CarPopularSearchBean>>>(){}.getType();
        return RequestManager.requestWithCache(tag,apiService.getPopularSearch(url,params.getParams()),
                requestListener,CacheKeyBuilder.buildKey(url,params),type,CacheStrategies.createExpiringMemoryAndDisk());
    }
}
