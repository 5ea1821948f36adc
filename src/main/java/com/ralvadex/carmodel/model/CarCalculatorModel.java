/*
 * Single shared instance for the purchase calculator: it fetches a car's calculator data, fetches
 * share info and submits a loan request. Each method passes a fixed ApiUrls address to CarModelApi
 * and routes the response to the listener through RequestManager under the given tag.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

/**
 * 买车计算器
 */

public class CarCalculatorModel extends BaseCarModel<CarModelApi> {
    private static volatile CarCalculatorModel sInstance;

    private CarCalculatorModel() {
        this.initialize();
    }


    public synchronized static CarCalculatorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCalculatorModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 买车计算器信息
     */
    public Disposable getCarCalInfo(String requestTag, String carId, RequestListener requestListener) {
        // carId goes to the API call as is, with no RequestParams2 map.
        return RequestManager.request(requestTag, apiService.getCalculatorInfo(ApiUrls.carStylePropertyUrl, carId), requestListener);
    }

    public Disposable getCarCalInfoShare(String requestInfoShare, RequestListener requestListener) {
        // Takes no parameters besides the tag, which here is named requestInfoShare.
        return RequestManager.request(requestInfoShare, apiService.getCalculatorShareInfo(ApiUrls.calcShareUrl), requestListener);
    }

    /**
     * 提交计算器信息-贷款申请
     */
    public Disposable getRoute2LoanProduct(String requestTag, int sourceId, String carId, String serialId, String cityId, int uid, String deviceId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        // The server key for the serial id is csId, and sourceId below is keyed by
        // ApiParams.sourceIdCamelParam.
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("uid", uid);
        params.put("deviceId", deviceId);
        params.put(ApiParams.sourceIdCamelParam, sourceId);
        // Reads the params field directly, where the other models call getParams.
        return RequestManager.request(requestTag, apiService.submitCalculatorLoan(ApiUrls.routeToLoanUrl, params.params), requestListener);
    }
}
