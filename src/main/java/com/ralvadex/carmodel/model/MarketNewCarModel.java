/*
 * Singleton model for the new-car market listing that fetches a month list and a paged car list
 * from caller-supplied URLs on CarModelApi. The month list and the first-load list are cached in
 * memory and on disk with expiry. marketNewCarList sends a caller-built map uncached.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class MarketNewCarModel extends BaseCarModel<CarModelApi> {
    private volatile static MarketNewCarModel sInstance;

    private MarketNewCarModel() {
        initialize();
    }

    public static synchronized MarketNewCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new MarketNewCarModel();
        }
        return sInstance;
    }


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable marketNewCarMonth(String requestTag, String url, RequestListener callback) {
        // The key is url + requestTag, so the same URL under different tags is cached separately.
        return RequestManager.requestWithCache(requestTag, apiService.getMarketNewCarMonths(url), callback, url + requestTag,
                new TypeToken<HttpResult<List<MarketNewCarMonthBean>>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());
    }

    public Disposable marketNewCarList(String requestTag, String url, Map<String, String> paramMap, RequestListener callback) {
        // paramMap is sent as given, with nothing added and nothing cached, unlike
        // marketNewCarListInit.
        return RequestManager.request(requestTag, apiService.getMarketNewCarList(url, paramMap), callback);
    }

    public Disposable marketNewCarListInit(String requestTag, String url, String year, String months, String pagesize, String pageIndex, RequestListener callback) {
        RequestParams2 request = new RequestParams2();
        request.put("year", year);
        request.put("month", months);
        request.put("pagesize", pagesize);
        request.put("pageindex", pageIndex);
        // The key comes from the URL plus year, month, pagesize and pageindex, so each year, month
        // and page combination has its own cached entry.
        return RequestManager.requestWithCache(requestTag, apiService.getMarketNewCarList(url, request.getParams()), callback, CacheKeyBuilder.build(url, request),
                new TypeToken<HttpResult<MarketNewCarListBean>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());
    }
}
