/*
 * Serves the car safety ranking search through one lazily created shared model over the
 * CarModelApi service. Both search methods ask apiService for the same safety-search observable
 * and hand it to RequestManager, which returns the Disposable the caller keeps for cancellation.
 * The init variant assembles the filter map itself. It can also send the request through the cache
 * layer, using a key built from the URL and those same filters.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class RankSafetyModel extends BaseCarModel<CarModelApi> {
    /**
     * Holds the single shared model; it is assigned only inside the synchronized getsInstance.
     */
    private static volatile RankSafetyModel sInstance;

    private RankSafetyModel() {
        initialize();
    }

    /**
     * The whole method is synchronized, so two threads calling it at once cannot both see null and
     * each build a model.
     */
    public synchronized static RankSafetyModel getsInstance() {
        if (sInstance == null)
            sInstance = new RankSafetyModel();
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carSafetySearch(String tag, String url,Map<String, String> map, RequestListener requestListener) {
        Observable<HttpResult<List<CarSafetySearchBean>>> carList = apiService.getSafetySearch(url, map);
        return RequestManager.request(tag, carList, requestListener);
    }

    public Disposable carSafetySearchInit(String tag, String baseUrl,
                                        String cityId, String priceRange, String level, String energy, String manu, String size, String pageIndex, RequestListener requestListener, boolean loadCache) {
        // The one params object feeds both the request and the cache key, so the key is computed
        // from exactly the values that were sent.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("size", size);
        params.put("pageIndex", pageIndex);

        Observable<HttpResult<List<CarSafetySearchBean>>> carList = apiService.getSafetySearch(baseUrl, params.getParams());
        // With loadCache false the observable goes straight to RequestManager.request and no cache
        // key or type token is built.
        if (loadCache){
           return RequestManager.requestWithCache(tag, carList, requestListener,
                    CacheKeyBuilder.buildKey(baseUrl, params),
                    new TypeToken<HttpResult<List<CarSafetySearchBean>>>(){}.getType(),
                    CacheStrategies.createExpiringMemoryAndDisk());
        }else {
           return RequestManager.request(tag, carList, requestListener);
        }

    }

}
