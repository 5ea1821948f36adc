/*
 * A single shared model for price-drop alerts. sendMessage posts a phone number to the SMS
 * endpoint. priceAdd packs the alert details into one form and posts it to priceRemindUrl. Both
 * return the Disposable from RequestManager.request.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

public class PriceReducedAlertModel extends BaseCarModel<CarModelApi> {

    private static volatile PriceReducedAlertModel sInstance;

    private PriceReducedAlertModel() {
        initialize();
    }

    public static synchronized PriceReducedAlertModel getsInstance() {
        if (sInstance == null) {
            sInstance = new PriceReducedAlertModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable sendMessage(String tag, String phone, RequestListener requestListener) {
        // Uses the same SMS URL and postMobile call as the loan model's sendMessage.
        return RequestManager.request(tag, apiService.postMobile(ApiUrls.smsSendUrl, phone), requestListener);
    }

    /**
     * Each argument becomes exactly one form field. Four field names come from ApiParams constants
     * and the rest are literals, so renaming a field means changing either this method or those
     * constants. Values are passed as given, with no checks for empty input.
     */
    public Disposable priceAdd(String tag, String platFormId, String cityId, String csId, String carId, String mobile
            , String name, String code, String deviceId, String cTitle, String pTitle, String crgn,
                             String pFrom, String uid, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", platFormId);
        params.put("cityId", cityId);
        params.put("csId", csId);
        params.put("carId", carId);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("code", code);
        params.put("deviceId", deviceId);
        params.put(ApiParams.cTitleParam, cTitle);
        params.put(ApiParams.pTitleParam, pTitle);
        params.put(ApiParams.crgnParam, crgn);
        params.put(ApiParams.pFromParam, pFrom);
        params.put("uid", uid);
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.priceRemindUrl, params.getParams()), requestListener);
    }
}
