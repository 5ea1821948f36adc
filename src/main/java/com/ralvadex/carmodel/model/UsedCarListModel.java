/*
 * Fetches a paged, filtered used-car list for a brand and city through one shared instance, with
 * an option to go through RequestManager's cached path.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.CarModelView;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UsedCarListModel extends BaseCarModel<CarModelApi> {

    /**
     * Set once by the synchronized getsInstance; volatile so other threads see the write.
     */
    private static volatile UsedCarListModel sInstance;

    private UsedCarListModel() {
        initialize();
    }

    public static synchronized UsedCarListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new UsedCarListModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Age and mileage bounds are sent as the given ints under ApiParams keys, with no range check
     * here.
     */
    public Disposable getCarList(String tag, String brand, String cityId,int lowAge, int highAge,
                                     int lowMileage, int highMileage , int pageIndex, int pageSize,
                                      carmodel.presenter.RequestListener carModelView, boolean cache) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put(ApiParams.brandIdCamelParam, brand);
        paramsMap.put("cityId", cityId);
        paramsMap.put(ApiParams.lowAgeParam,lowAge);
        paramsMap.put(ApiParams.highAgeParam,highAge);
        paramsMap.put(ApiParams.lowMileageParam,lowMileage);
        paramsMap.put(ApiParams.highMileageParam,highMileage);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);

        // One Observable is built here and then used by whichever branch the cache flag selects.
        Observable<HttpResult<UserCarListBean>> observable = apiService.getUserCarList(ApiUrls.taoCheCarListUrl, paramsMap.getParams());
        // The cache key combines the list URL with all parameters, so each filter and page gets
        // its own entry. The TypeToken subclass keeps the generic HttpResult<UserCarListBean> type
        // that a class literal would lose.
        return cache ? RequestManager.requestWithCache(tag, observable , carModelView,
                CacheKeyBuilder.buildKey(ApiUrls.taoCheCarListUrl,paramsMap)
                ,new TypeToken<HttpResult<UserCarListBean>>() {}.getType(),
                CacheStrategies.createExpiringMemoryAndDisk())
                :RequestManager.request(tag,observable,carModelView);
    }
}
