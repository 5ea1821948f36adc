/*
 * A singleton model with two list requests of the same shape, one for VR content and one for live
 * content. Each sends a caller-supplied map through RequestManager to a RequestListener.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestCallback;

import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class Sub5GModel extends BaseCarModel<CarModelApi> {

    private static Sub5GModel sInstance;

    private Sub5GModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation, so one instance serves both requests.
     */
    public static synchronized Sub5GModel getsInstance() {
        if (sInstance == null) {
            sInstance = new Sub5GModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The map goes to the VR list endpoint unchanged; cancelling the returned Disposable stops the
     * request.
     */
    public Disposable getVr5gList(String tag, Map<String, String> map, carmodel.presenter.RequestListener callback) {
        return RequestManager.request(tag,
                apiService.getVr5gList(ApiParams.VR_5G_LIST, map), callback);
    }

    /**
     * Same pattern as the VR request, sent to the live list endpoint.
     */
    public Disposable getLive5gList(String tag, Map<String, String> map, carmodel.presenter.RequestListener callback) {
        return RequestManager.request(tag,
                apiService.getLive5gList(ApiParams.LIVE_5G_LIST, map), callback);
    }
}
