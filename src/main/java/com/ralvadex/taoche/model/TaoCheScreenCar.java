/*
 * Singleton that loads paged car lists from a caller-given url. Page 1 goes through
 * requestWithCache with an expiring memory-and-disk strategy, and every later page uses plain
 * request.
 */
package com.ralvadex.taoche.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.UsedCarApi;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;
import com.ralvadex.taoche.utils.CacheUtils;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.RequestParams2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TaoCheScreenCar extends BaseCarModel<UsedCarApi> {

    private volatile static TaoCheScreenCar sInstance;

    @Override
    protected Class<UsedCarApi> setService() {
        return UsedCarApi.class;
    }

    private TaoCheScreenCar() {
        initialize();
    }

    public static synchronized TaoCheScreenCar getsInstance() {
        if (sInstance == null) {
            sInstance = new TaoCheScreenCar();
        }
        return sInstance;
    }

    // the first page is requested through the cache
    public Disposable getUsedCarList(String reqTag, String url, int index, RequestParams2 params, RequestListener requestProxy) {
        // cid, pindex and psize are written into the caller's params before the observable and the
        // cache key are built, so both include the page and city.
        params.putString("cid", ConfigProxy.getFirstConfig());
        params.putInt("pindex", index);
        params.putInt("psize", 20);
        // This call runs for every page, including a first page that may be answered from cache.
        EventorUtils2.trackParamsClick("ershoucheshaixuanqueren", "cheyuanliebiaoye", params.getParams().toString(), "");
        Observable<HttpResult<TaoCheScreenUsedCarBean>> carListCall = apiService.getCarList(url, params.getParams());
        // Example: index 1 gives a cached request keyed by url and params, while index 2 gives
        // RequestManager.request with no cache. One observable serves both branches.
        return (index == 1) ? RequestManager.requestWithCache(reqTag, carListCall, requestProxy,
                CacheUtils.buildCacheKey(url, params), new TypeToken<HttpResult<TaoCheScreenUsedCarBean>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk())
                : RequestManager.request(reqTag, carListCall, requestProxy);
    }


}
