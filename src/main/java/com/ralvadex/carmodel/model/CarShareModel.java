/*
 * Fetches share data for a series, a comparison and a series' parameters. Each method passes its
 * URL and an id string directly to a CarModelApi call and returns the Disposable from
 * RequestManager.request. No parameter map is built, so the id string is sent exactly as given.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import io.reactivex.disposables.Disposable;

public class CarShareModel extends BaseCarModel<CarModelApi> {
    /**
     * Calls BaseCarModel.initialize() on construction, before any request method is called.
     */
    public CarShareModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 获取车系分享
     *
     * @param tag
     * @param requestListener
     * @param serialId
     * @return
     */
    public Disposable getSerialShare(String tag, RequestListener requestListener, String serialId) {
        return RequestManager.request(tag, apiService.getSerialShare(ApiUrls.serialShareUrl, serialId),
                requestListener);
    }


    /**
     * 获取对比分享
     *
     * @param tag
     * @param requestListener
     * @param carIds
     * @return
     */
    public Disposable getCompareShare(String tag, RequestListener requestListener, String carIds) {
        // carIds is a single String, so a set of cars must already be joined into it by the
        // caller.
        return RequestManager.request(tag, apiService.getCarShare(ApiUrls.compareShareUrl, carIds),
                requestListener);
    }

    /**
     * 获取车系参数分享
     *
     * @param tag
     * @param requestListener
     * @param serialId
     * @return
     */
    public Disposable getPropertyShare(String tag, RequestListener requestListener, String serialId) {
        return RequestManager.request(tag, apiService.getSerialShareInfo(ApiUrls.propertyShareUrl,
                serialId), requestListener);
    }
}
