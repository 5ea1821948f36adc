/*
 * A single shared model that issues dealer-list and inquiry-submission requests through
 * CarModelApi. Each method hands an API observable to RequestManager together with the caller's
 * tag and listener and returns the resulting Disposable.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderDriverModel extends BaseCarModel<CarModelApi> {

    private static volatile OrderDriverModel sInstance;

    private OrderDriverModel() {
        initialize();
    }

    public static synchronized OrderDriverModel getsInstance() {
        if (sInstance == null) {
            sInstance = new OrderDriverModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCarInfo(String tag, String cityId, String carId, RequestListener requestListener) {
        return RequestManager.request(tag, null, requestListener);
    }

    /**
     * cityId and carId go straight to the API call with the fixed vendor-list URL.
     */
    public Disposable getVendorList(String tag, String cityId, String carId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getVendorList(ApiUrls.sellculeVendorListUrl, cityId, carId), requestListener);
    }

    /**
     * The caller's parameter map is sent unchanged to the v1 inquiry URL through submitInquiry.
     */
    public Disposable inquiryAddNew(String tag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.submitInquiry(ApiUrls.inquiryAddV1Url, params), requestListener);
    }

}
