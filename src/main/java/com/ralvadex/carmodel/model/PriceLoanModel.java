/*
 * A single shared model for the loan-price flow: sending an SMS to a phone number, fetching dealer
 * and loan product details, checking for new loan records and submitting a dealer form. Every
 * request goes through RequestManager.request. For the dealer and loan calls, the
 * PriceLoanActivity instance passed in is itself the request callback.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.clues.view.activity.PriceLoanActivity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PriceLoanModel extends BaseCarModel<CarModelApi> {

    private static volatile PriceLoanModel sInstance;

    private PriceLoanModel() {
        initialize();
    }

    public static synchronized PriceLoanModel getsInstance() {
        if (sInstance == null) {
            sInstance = new PriceLoanModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable sendMessage(String tag, String phone, RequestListener requestListener) {
        // Posts the phone number to the SMS send URL; the result goes to the generic listener.
        return RequestManager.request(tag, apiService.postMobile(ApiUrls.smsSendUrl, phone), requestListener);
    }

    public Disposable getDealer(String tag, String cityId, String carId, String dealerId, PriceLoanActivity mPriceLoanActivity) {
        // Dealer details for one city, car and dealer, delivered straight to the activity.
        return RequestManager.request(tag, apiService.getDealer(ApiUrls.sellculeDealerUrl, cityId, carId, dealerId), mPriceLoanActivity);
    }

    public Disposable getLoanProductInfo(String tag, String cityId, String carId, String dealerId, PriceLoanActivity mPriceLoanActivity) {
        return RequestManager.request(tag, apiService.getLoanProductInfo(ApiUrls.loanProductInfoUrl, cityId, carId, dealerId), mPriceLoanActivity);
    }

    public Disposable getHasNew(String tag, String cityId, String carId, String dealerId, PriceLoanActivity mPriceLoanActivity) {
        // Checks the loan has-new endpoint for the same city, car and dealer triple as the other
        // loan calls.
        return RequestManager.request(tag, apiService.getLoanHasNew(ApiUrls.loanHasNewUrl, cityId, carId, dealerId), mPriceLoanActivity);
    }

    public Disposable dealerAdd(String tag, Map<String, String> params, PriceLoanActivity mPriceLoanActivity) {
        // Posts the caller's map as form strings to dealerAddUrl.
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.dealerAddUrl, params), mPriceLoanActivity);
    }
}
