/*
 * Fetches a phone result through UsedCarApi, with num choosing the endpoint, and passes the
 * observable to RequestManager.request.
 */
package com.ralvadex.taoche.model;

import carmodel.presenter.ApiUrls3;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.UsedCarApi;

import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CarGetPhoneNumModel extends BaseCarModel<UsedCarApi> {

    public CarGetPhoneNumModel() {
        // initialize runs here, so apiService is set before getPhone. A new instance is built on
        // every construction rather than through a singleton.
        initialize();
    }

    @Override
    protected Class<UsedCarApi> setService() {
        return UsedCarApi.class;
    }


    public Disposable getPhone(String reqTag,RequestListener requestProxy,String params,int num){
        Observable<HttpResult<com.ralvadex.taoche.model.PhoneData>> call = null;
        // num 1 calls getDealerPhone on TEL_LIST_URL, and num 2 calls getSalerPhone on
        // AUTO_TEL_URL. Any other value leaves call null, and that null is handed to
        // RequestManager.request.
        if (1 == num) {
            call = apiService.getDealerPhone(ApiUrls3.TEL_LIST_URL, params);
        } else if(2 == num){
            call = apiService.getSalerPhone(ApiUrls3.AUTO_TEL_URL, params);
        }
        return RequestManager.request(reqTag, call, requestProxy);
    }
}
