/*
 * Fetches brand introduction data through one lazily created shared model over CarModelApi, either
 * on demand for a screen or as a background preload. The on-demand path takes a parameter map
 * built by the caller and may read through the cache. The preload path builds its own parameters
 * from config, app version and sale state. It sends a request only when CacheManager has no entry
 * under the key it computes, and it stores the result without notifying any listener.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.filecache.rxcache.CacheManager;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SerialListModel extends BaseCarModel<CarModelApi> {
    private static volatile SerialListModel sInstance;

    private SerialListModel() {
        initialize();
    }

    public synchronized static SerialListModel getsInstance() {
        if (sInstance == null)
            sInstance = new SerialListModel();
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getBrandIntroduction(final String tag, Map<String, String> map, final RequestListener requestListener, boolean loadCache) {
        Observable<HttpResult<CarBrandIntroductionBean>> introductionBeanObservable = apiService.getBrandIntroduction(ApiUrls.brandDataUrl, map);
        // The cache key comes from the same URL and map the request uses, so a preload whose
        // parameters hold the same entries computes its key from the same inputs.
        if (loadCache){
            return RequestManager.requestWithCache(tag, introductionBeanObservable, requestListener,
                    CacheKeyBuilder.buildKey(ApiUrls.brandDataUrl, map),
                    new TypeToken<HttpResult<CarBrandIntroductionBean>>(){}.getType(),
                    CacheStrategies.createExpiringMemoryAndDisk());
        }else {
            return RequestManager.request(tag, introductionBeanObservable, requestListener);
        }
    }

    public Disposable getBrandIntroductionPreLoadCache(String masterId, String masterName, int t, int saleState, String versionName) {

        RequestParams2 params = new RequestParams2();
        params.put(ApiParams.masterIdCamelParam, masterId);
        params.put(ApiParams.masterNameParam, masterName);
        params.put("cityId", ConfigStrings.getFirstConfig());
        params.put("app_ver", versionName);
        params.put(ApiParams.enParam, t);
        params.put(ApiParams.saleStatusParam, saleState);

        // The key is computed before any network work so the existence check below can skip the
        // request entirely.
        final String key = CacheKeyBuilder.buildKey(ApiUrls.brandDataUrl, params.getParams());

        //本地无缓存时才预加载
        if(!CacheManager.getInstance().containsKey(key)) {
            Observable<HttpResult<CarBrandIntroductionBean>> introductionBeanObservable = apiService.getBrandIntroduction(ApiUrls.brandDataUrl, params.getParams());
            // With an empty tag and a null listener the result only goes to the cache, and it uses
            // a different strategy from the on-demand call.
            return RequestManager.requestWithCache("", introductionBeanObservable, null,
                    key,
                    new TypeToken<HttpResult<CarBrandIntroductionBean>>(){}.getType(),
                    CacheStrategies.createMemoryAndDisk());
        }
        // Returns null when an entry already exists, so callers must check for null before
        // disposing.
        return null;
    }
}
