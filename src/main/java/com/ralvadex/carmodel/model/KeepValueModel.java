/*
 * A model that fetches the keep-value chart for one series through RequestHelper. Unlike the
 * singletons in this package, it has a public constructor, and each new instance calls initialize.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestCallback;

import carmodel.presenter.RequestHelper;

import io.reactivex.disposables.Disposable;

public class KeepValueModel extends BaseCarModel<CarModelApi> {

    public KeepValueModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The series id goes to the API unchanged. The result reaches the RequestCallback, and the
     * returned Disposable cancels the request.
     */
    public Disposable getKeepValueChart(String tag, String seriesId, RequestCallback callback) {

        return RequestHelper.request(
                tag,
                apiService.getKeepValueChart(ApiParams.KEEP_VALUE_CHART, seriesId),
                callback
        );
    }
}
