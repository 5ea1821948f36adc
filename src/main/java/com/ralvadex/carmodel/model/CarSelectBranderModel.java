/*
 * Provides one shared instance that fetches brand lists: getSelectBranderListNetData passes the
 * caller's URL (action) and parameter map unchanged to apiService.getBrandList, and
 * RequestManager.request delivers the result to requestListener.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarSelectBranderModel extends BaseCarModel<CarModelApi> {
    private static volatile CarSelectBranderModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarSelectBranderModel() {
        initialize();
    }

    /**
     * The instance is created on the first call under the class lock, so every caller gets the
     * same object and initialize() runs only once.
     */
    public synchronized static CarSelectBranderModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectBranderModel();
        }
        return sInstance;
    }

    /**
     * 获取品牌列表数据
     *
     * @param tag
     * @param action
     * @param requestListener
     * @param params
     * @return
     */
    public Disposable getSelectBranderListNetData(String tag, String action,
                                                  RequestListener requestListener, Map<String, String> params) {
        return RequestManager.request(tag, apiService.getBrandList(action, params), requestListener);
    }
}
