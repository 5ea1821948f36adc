/*
 * Requests VR image data for a car series through one shared model instance and RequestManager.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.CarModelView;
import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

public class VrModel extends BaseCarModel<CarModelApi> {

    private static volatile VrModel sInstance;

    private VrModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public static synchronized VrModel getsInstance() {
        if (sInstance == null) {
            sInstance = new VrModel();
        }
        return sInstance;
    }

    /**
     * serialId is passed straight to getVrImage as its own argument rather than through a
     * RequestParams2 map, together with the fixed ApiUrls.vrOutIndexInfoWebUrl.
     */
    public Disposable getOutVrImages(String tag, String serialId, CarModelView carModelView) {
        return RequestManager.request(tag, apiService.getVrImage(ApiUrls.vrOutIndexInfoWebUrl, serialId), carModelView);
    }

}
