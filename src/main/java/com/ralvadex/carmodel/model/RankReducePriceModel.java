/*
 * A single shared model that loads the price-reduction ranking search. carReducePrice sends a
 * caller-built map straight to the network. carReducePriceInit builds the city, filter and paging
 * parameters and, depending on its used flag, either caches the response with an expiring
 * memory-and-disk strategy or sends a plain request.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RankReducePriceModel extends BaseCarModel<CarModelApi> {

    private static volatile RankReducePriceModel sInstance;

    private RankReducePriceModel() {
        initialize();
    }

    public static synchronized RankReducePriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankReducePriceModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carReducePrice(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        // Uncached request with the caller's parameters.
        return RequestManager.request(tag, apiService.getReduceSearch(url, params), requestListener);
    }
    /**
     * cityId is part of the parameters, so it also enters the cache key and keeps results for
     * different cities apart.
     */
    public Disposable carReducePriceInit(String tag,String url,String cityId,String price,String level,
                                       String energy,String manu,String size,String pageIndex,RequestListener requestListener,boolean used){
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("priceRange",price);
        params.put("level",level);
        params.put("energy",energy);
        params.put("manu",manu);
        params.put("size",size);
        params.put("pageIndex",pageIndex);
        Type type = new TypeToken<HttpResult<List<CarReducePriceSearchBean>>>(){}.getType();
        // The observable is built once and used by whichever branch runs below.
        Observable<HttpResult<List<CarReducePriceSearchBean>>> observable = apiService.getReduceSearch(url,params.getParams());
        // With used true, the response goes through the cache under a key from url and params.
        // With used false the cache is skipped, though the Type and the key inputs are still
        // prepared.
        return used?RequestManager.requestWithCache(tag, observable,
                requestListener,CacheKeyBuilder.buildKey(url,params),type,CacheStrategies.createExpiringMemoryAndDisk()):RequestManager.request(tag, observable, requestListener);
    }
}
