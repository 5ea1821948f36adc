/*
 * Builds the sales ranking requests through one lazily created shared model over CarModelApi. Each
 * method obtains an observable from apiService and passes it to RequestManager with the caller's
 * tag and listener, returning the Disposable. The filtered search is the only one that goes
 * through the cache. It sends the date to the server but builds its cache key from a second
 * parameter set that leaves the date out.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class RankSalesModel extends BaseCarModel<CarModelApi> {
    private static volatile RankSalesModel sInstance;

    private RankSalesModel() {
        initialize();
    }

    /**
     * The method is synchronized so concurrent first calls cannot create two instances; later
     * calls just return the stored one.
     */
    public synchronized static RankSalesModel getsInstance() {
        if (sInstance == null)
            sInstance = new RankSalesModel();
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCarSaleMonthList(String tag, String baseUrl, int size, RequestListener requestListener) {
        // Unlike the search methods, size is passed directly as an API argument rather than
        // through a parameter map.
        Observable listObservable = apiService.getTextList(baseUrl, size);
        return RequestManager.request(tag, listObservable, requestListener);
    }

    public Disposable carSaleSearch(String tag, String url,Map<String, String> map, RequestListener requestListener) {
        Observable<HttpResult<List<CarSaleSearchBean>>> marketChoicenessList = apiService.getSaleSearch(url, map);
        return RequestManager.request(tag, marketChoicenessList, requestListener);
    }

    public Disposable carSaleSearchInit(String tag, String baseUrl,
                                      String date, String priceRange, String level, String energy, String manu, String size, String pageIndex, RequestListener requestListener) {
        // This full set, including date, is what the server receives.
        RequestParams2 params = new RequestParams2();
        params.put("date", date);
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("size", size);
        params.put("pageIndex", pageIndex);

        Observable<HttpResult<List<CarSaleSearchBean>>> carList = apiService.getSaleSearch(baseUrl, params.getParams());

        //缓存key去除date参数
        RequestParams2 params1 = new RequestParams2();
        // params1 repeats every value of params except date, so two calls that have the same
        // filters and different date values build their keys from identical inputs.
        params1.put("priceRange", priceRange);
        params1.put("level", level);
        params1.put("energy", energy);
        params1.put("manu", manu);
        params1.put("size", size);
        params1.put("pageIndex", pageIndex);
        // Caching is unconditional here, whereas the safety search lets its caller opt out with
        // loadCache.
        return RequestManager.requestWithCache(tag, carList, requestListener,
                CacheKeyBuilder.buildKey(baseUrl, params1),
                new TypeToken<HttpResult<List<CarSaleSearchBean>>>(){}.getType(),
                CacheStrategies.createExpiringMemoryAndDisk());
    }

    public Disposable getShareInfo(String tag, String baseUrl, RequestListener requestListener) {
        Observable shareInfo = apiService.getZtShare(baseUrl);
        return RequestManager.request(tag, shareInfo, requestListener);
    }
}
