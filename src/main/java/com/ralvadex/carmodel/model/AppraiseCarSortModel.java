/*
 * A lazily created singleton model that sends a series id to the appraise sort list endpoint of
 * CarModelApi. It returns the request's Disposable so the caller can cancel it.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.ParamMap;

import io.reactivex.disposables.Disposable;


public class AppraiseCarSortModel extends BaseCarModel<CarModelApi> {

    private static AppraiseCarSortModel sInstance;

    private AppraiseCarSortModel() {
        initialize();
    }

    /**
     * The method is synchronized, so concurrent first callers all get the same instance.
     */
    public static synchronized AppraiseCarSortModel getsInstance() {
        if (sInstance == null) {
            sInstance = new AppraiseCarSortModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The series id is the only parameter sent. The tag and callback are handed unchanged to
     * RequestManager, which reports the result to the callback.
     */
    public Disposable getCSAppraiseList(String tag, int serialId, carmodel.presenter.RequestListener callback) {
        ParamMap map = new ParamMap();
        map.put("serialId", serialId);
        // the cars of a series by model year, with their review counts
        return RequestManager.request(tag, apiService.getAppraiseSortList(ApiParams.APPRAISE_SORT_LIST, map.build()), callback);
    }
}
