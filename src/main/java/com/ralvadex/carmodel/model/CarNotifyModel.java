/*
 * Sends the price-drop reminder requests for a car series: checking status, subscribing and
 * unsubscribing. Each method builds its query with RequestParams2, picks the matching CarModelApi
 * call and URL, and hands the call to RequestManager under the caller's tag. The returned
 * Disposable lets the caller cancel it. The single instance is created lazily under a lock.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

public class CarNotifyModel extends BaseCarModel<CarModelApi> {

    private static volatile CarNotifyModel sInstance;

    private CarNotifyModel() {
        this.initialize();
    }

    public static synchronized CarNotifyModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarNotifyModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * carId is sent only when priceType is nonzero; with 0 the request covers the series alone.
     * Unlike subscribe and unsubscribe, the status check sends no cityId.
     */
    public Disposable getNotifyCar(String tag, String serialId, String carId, int priceType, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", priceType);
        if (priceType != 0)
            params.put("carId", carId);
        return RequestManager.request(tag, apiService.getReduceNotify(ApiUrls.priceRemindStatusUrl,
                params.getParams()), callback);
    }


    public Disposable addNotifyCar(String tag, String serialId, String carId, int priceType, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", priceType);
        // cityId is read from ConfigStrings.getFirstConfig() each time the request is built.
        params.put("cityId", ConfigStrings.getFirstConfig());
        if (priceType != 0)
            params.put("carId", carId);
        return RequestManager.request(tag, apiService.subscribeReduce(ApiUrls.priceRemindSubscribeUrl,
                params.getParams()), callback);
    }

    public Disposable deleteNotifyCar(String tag, String serialId, String carId, int priceType, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", priceType);
        params.put("cityId", ConfigStrings.getFirstConfig());
        if (priceType != 0)
            params.put("carId", carId);
        return RequestManager.request(tag, apiService.postReduceNotify(ApiUrls.priceRemindUnsubscribeUrl,
                params.getParams()), callback);
    }

}
