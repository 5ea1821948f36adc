/*
 * Requests a phone number from one of two endpoints chosen by telType, through the ClueApi service
 * that the constructor sets up. It returns the request's Disposable so the caller can cancel it.
 */
package com.ralvadex.clues.model;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.clues.api.ClueApi;
import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.clues.common.BaseModel;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CarGetPhoneNumModel extends BaseModel<ClueApi> {

    public CarGetPhoneNumModel() {
        // Runs initialize here so apiService exists before getPhone is called.
        initialize();
    }

    @Override
    protected Class<ClueApi> setService() {
        return ClueApi.class;
    }

    /**
     * 获取电话号码
     *
     * @param tag        请求标识
     * @param params     请求接口参数
     * @param telType    1 或 2，决定调用的接口
     * @param listener   回调
     */
    public Disposable getPhone(String tag, RequestListener listener, String params,int telType) {
        Observable<HttpResult<PhoneData>> observable = null;
        // telType 1 calls getPhoneByDealer and 2 calls getPhoneBySalerBind. For any other value,
        // such as 0, neither branch runs and observable is still null when passed to
        // RequestManager.request.
        if(1 == telType){
            observable = apiService.getPhoneByDealer(ApiUrls2.TEL_LIST_URL, params);
        }else if(2 == telType){
            observable = apiService.getPhoneBySalerBind(ApiUrls2.AUTO_TEL_URL, params);
        }
        return RequestManager.request(tag, observable, listener);
    }
}
