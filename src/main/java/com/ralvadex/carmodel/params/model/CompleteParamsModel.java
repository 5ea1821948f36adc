/*
 * A lazily created, process-wide model bound to the CarModelApi service. It forwards a
 * detailed-parameter request through RequestManager and returns the Disposable, which the caller
 * can dispose to cancel the request.
 */
package com.ralvadex.carmodel.params.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.model.BaseCarModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CompleteParamsModel extends BaseCarModel<CarModelApi> {

    private static volatile CompleteParamsModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CompleteParamsModel() {
        initialize();
    }

    /**
     * Synchronized, so concurrent first callers still create only one instance.
     */
    public static synchronized CompleteParamsModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CompleteParamsModel();
        }
        return sInstance;
    }

    public Disposable getDetailedParam(String loadId, String buildUrl, Map<String, String> map, RequestListener callCallback) {
        // Passes the prebuilt URL and query map straight to getMainParam. Results reach
        // callCallback through RequestManager.
        return RequestManager.request(loadId, apiService.getMainParam(buildUrl, map), callCallback);
    }
}
