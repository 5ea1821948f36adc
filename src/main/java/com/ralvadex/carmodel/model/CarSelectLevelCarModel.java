/*
 * Provides one shared instance that fetches series detail lists: getSelectDetailNetData passes the
 * caller's URL (action) and parameter map unchanged to apiService.getSelectTypeDetails, and
 * RequestManager.request delivers the result to requestListener.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarSelectLevelCarModel extends BaseCarModel<CarModelApi> {
    private static volatile CarSelectLevelCarModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarSelectLevelCarModel() {
        initialize();
    }

    /**
     * The instance is created on the first call under the class lock, so every caller gets the
     * same object and initialize() runs only once.
     */
    public synchronized static CarSelectLevelCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectLevelCarModel();
        }
        return sInstance;
    }

    /**
     * 获取车系详情列表
     *
     * @param tag             请求类标识
     * @param action          请求地址
     * @param requestListener 网络请求回调接口
     * @param params          请求参数
     * @return 请求类
     */
    public Disposable getSelectDetailNetData(String tag, String action, RequestListener
            requestListener, Map<String, String> params) {
        return RequestManager.request(tag, apiService.getSelectTypeDetails(action, params),
                        requestListener);
    }
}
