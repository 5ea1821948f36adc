/*
 * Singleton exposing one request for image comparison between model years. The caller's url and
 * query map go to getImageParamsCompare, and the call is registered with RequestManager under the
 * tag.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 *
 * 车型图片 参数对比
 */

public class CarImageParamsCompareModel extends BaseCarModel<CarModelApi> {

    private static volatile CarImageParamsCompareModel sInstance;

    private CarImageParamsCompareModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation of the single instance.
     */
    public static synchronized CarImageParamsCompareModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarImageParamsCompareModel();
        }
        return sInstance;
    }


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 参数详情-图片对比-不同年款间更换-图片列表
     */
    public Disposable getCarPhotoContrast(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getImageParamsCompare(url, map), requestListener);
    }
}
