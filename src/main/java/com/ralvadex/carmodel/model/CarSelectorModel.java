/*
 * Singleton that loads three levels of car choices through RequestManager.requestWithCache: master
 * brands, the series of a brand, and cars grouped by year for a series and city. It also adds
 * favourite series and turns a master list into an array of initials. Each cached lookup builds a
 * RequestParams2 map, makes the apiService Observable, and passes requestWithCache a
 * CacheKeyBuilder key over the URL and the map, the full generic result type and an expiring
 * memory-and-disk strategy. The favourite request is sent without the cache.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ApiParams;

import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.CarSerialBean;
import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CarSelectorModel extends BaseCarModel<CarModelApi> {

    private static volatile CarSelectorModel sInstance;

    private CarSelectorModel() {
        initialize();
    }

    /**
     * Created on the first call under the class lock, so every caller shares one instance.
     */
    public static synchronized CarSelectorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectorModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /*
       * 获取品牌数据源
       */
    public Disposable getMasterBrandList(String tag, int source, int saleState,
                                         RequestListener requestListener) {
        // CacheKeyBuilder receives the params as well as the URL, so requests that differ only in
        // saleState or source can be cached as separate entries.
        RequestParams2 params = new RequestParams2();
        params.put("saleState", saleState);
        params.put("source", source);
        Observable<HttpResult<List<Master>>> observable = apiService.getMasters(ApiUrls
                        .mpsMasterBrandListUrl,
                params.getParams());
        // The TypeToken carries HttpResult<List<Master>> in full, which a Class object can't
        // because of erasure; requestWithCache receives it alongside the cache key.
        Type type = new TypeToken<HttpResult<List<Master>>>() {
        }.getType();
        return RequestManager.requestWithCache(tag, observable, requestListener, CacheKeyBuilder
                .build(ApiUrls
                        .mpsMasterBrandListUrl, params), type, CacheStrategies
                        .createExpiringMemoryAndDisk());
    }

    /*
     * 获取车系数据源
     */
    public Disposable getSerialList(String tag, int source, int masterBrandId,
                                    int saleState, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        // The brand id is sent under the key named by ApiParams.masterIdCamelParam.
        params.put(ApiParams.masterIdCamelParam, masterBrandId);
        params.put("saleState", saleState);
        params.put("source", source);
        Observable<HttpResult<List<CarSerialBean>>> observable = apiService.getSerialList(ApiUrls
                .mpsBrandListUrl, params.getParams());
        Type type = new TypeToken<HttpResult<List<CarSerialBean>>>() {
        }.getType();
        return RequestManager.requestWithCache(tag, observable, requestListener, CacheKeyBuilder
                .build(ApiUrls
                        .mpsBrandListUrl, params), type, CacheStrategies
                        .createExpiringMemoryAndDisk());
    }

    /*
     * 获取车型数据源
     */
    public Disposable getSerialDetailList(String tag, int saleState, int source, int csId, String
            cityId,
                                          RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        // csId and cityId both go into the map that the cache key is built from, so the same
        // series in another city can be a separate entry.
        params.put("csId", csId);
        params.put("cityId", cityId);
        params.put("source", source);
        params.put("saleState", saleState);
        Observable<HttpResult<List<CarGroupYearBean>>> observable = apiService.getGroupYears(ApiUrls
                .mpsCarListByCsCityUrl, params.getParams());
        Type type = new TypeToken<HttpResult<List<CarGroupYearBean>>>() {
        }.getType();
        return RequestManager.requestWithCache(tag, observable, requestListener, CacheKeyBuilder
                .build
                        (ApiUrls.mpsCarListByCsCityUrl, params), type, CacheStrategies
                        .createExpiringMemoryAndDisk());
    }

    /**
     * 添加收藏
     *
     * @param tag
     * @param serialIds
     * @param requestListener
     * @return
     */
    public Disposable addFavoriteCar(String tag, String serialIds, RequestListener
            requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        // productid is fixed at 16 for every call, serialIds is passed through as given, and this
        // request goes through RequestManager.request, not the cache.
        requestParams.put("productid", 16);
        requestParams.put("serialids", serialIds);
        return RequestManager.request(tag, apiService.submitFormText(ApiUrls.addFavouriteSerialsUrl,
                        requestParams.getParams()),
                requestListener);
    }

    public String[] getStringArr(List<Master> masters) {
        // Example: initials "b", "A", "b", "C" give "#", "B", "A", "C": letters are upper-cased,
        // kept in first-seen order without repeats, and "#" is put in front.
        List<String> stringList = new ArrayList<>();
        if (masters != null && masters.size() > 0) {
            for (int i = 0; i < masters.size(); i++) {
                String letter = masters.get(i).initial.toUpperCase();
                if (!stringList.contains(letter)) {
                    stringList.add(letter);
                }
            }
        }
        // "#" is added even when masters is null or empty, so the array always has at least one
        // element.
        stringList.add(0, "#");
        return stringList.toArray(new String[stringList.size()]);
    }

}
