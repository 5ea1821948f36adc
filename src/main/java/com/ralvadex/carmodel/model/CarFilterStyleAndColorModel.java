/*
 * Singleton issuing two image-filter requests. One fetches the option lists for each filter
 * condition, and the other fetches matching car styles for the conditions the user picked. Both
 * take the full url and query map from the caller and return RequestManager's Disposable.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 新车说 筛选车型颜色车系网络请求
 */
public class CarFilterStyleAndColorModel extends BaseCarModel<CarModelApi> {
    private static volatile CarFilterStyleAndColorModel sInstance;


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarFilterStyleAndColorModel() {
        initialize();
    }
    /**
     * Synchronized lazy creation; callers must use this because the constructor is private.
     */
    public static synchronized CarFilterStyleAndColorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarFilterStyleAndColorModel();
        }
        return sInstance;
    }

    /**
     * 获取各条件的数据
     */
    public Disposable getCarRelatedConditionList(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getImageFilter(url, map), requestListener);
    }

    /**
     * 根据用户选择的条件进行类似车款的筛选
     */
    public Disposable getCarRelatedConditionByPick(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getImageFilterOptions(url, map), requestListener);
    }

}
