/*
 * Fetches a phone number for an id, choosing a dealer-phone or a saler-bind-phone endpoint by a
 * numeric type. Unlike the other models here it is not a singleton: each new instance runs
 * initialize in its constructor.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CarGetPhoneNumModel extends BaseCarModel<CarModelApi> {

    public CarGetPhoneNumModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 获取电话
     */
    public Disposable getPhone(String tag, RequestListener requestListener, String id, int type) {
        // Type 1 selects getDealerPhone on telListUrl and type 2 selects getSalerBindPhone on
        // autoTelUrl. Any other value leaves observable null, so the method returns null without
        // sending a request, and callers must handle a null Disposable.
        Observable<HttpResult<PhoneData>> observable = null;
        if (1 == type) {
            observable = apiService.getDealerPhone(ApiUrls.telListUrl, id);
        } else if (2 == type) {
            observable = apiService.getSalerBindPhone(ApiUrls.autoTelUrl, id);
        }
        if (observable == null) {
            return null;
        }
        return RequestManager.request(tag, observable, requestListener);
    }
}
