/*
 * A single shared model that wraps the price-inquiry requests: fetching dealers, submitting
 * inquiries in two forms, checking for new inquiries, saving enquiries and on-market reminders,
 * and loading similar cars. Each method builds one CarModelApi observable for a fixed ApiUrls
 * endpoint and returns the Disposable from RequestManager.request, which carries the caller's tag
 * and listener. Only getVendorListByLocation assembles its own parameters, adding the current
 * location.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ApiParams;

import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PriceAskModel extends BaseCarModel<CarModelApi> {

    private static volatile PriceAskModel sInstance;

    private PriceAskModel() {
        initialize();
    }

    public static synchronized PriceAskModel getsInstance() {
        if (sInstance == null) {
            sInstance = new PriceAskModel();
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

    public Disposable getVendorList(String tag, String cityId, String carId, RequestListener requestListener) {
        // Vendor list for a city and car, with no location or sort order; see
        // getVendorListByLocation for the sorted variant.
        return RequestManager.request(tag, apiService.getVendorList(ApiUrls.sellculeVendorListUrl, cityId, carId), requestListener);
    }

    public Disposable inquiryAdd(String tag, Map<String, String> params, RequestListener requestListener) {
        // Posts the map as form strings to inquiryAddUrl. inquiryAddNew instead sends the same
        // kind of map to the v1 URL through submitInquiry.
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.inquiryAddUrl, params), requestListener);
    }

    public Disposable inquiryAddNew(String tag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.submitInquiry(ApiUrls.inquiryAddV1Url, params), requestListener);
    }

    public Disposable priceAskHasNew(String tag, String cityId, String carId, RequestListener requestListener) {
        // Asks the has-new-enquiry endpoint about the given city and car.
        return RequestManager.request(tag, apiService.getPriceAskHasNew(ApiUrls.hasNewEnquiryUrl, cityId, carId), requestListener);
    }

    public Disposable priceAskNewAddDraronoHui(String tag, Map<String, String> params, RequestListener requestListener) {
        // Posts the caller's form fields to the save-enquiry URL.
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.saveEnquiryUrl, params), requestListener);
    }

    public Disposable saveOnMarketRemindData(String tag, Map<String, String> params, RequestListener requestListener) {
        // Posts the caller's form fields to the listed-reminder URL.
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.listedRemindUrl, params), requestListener);
    }
    public Disposable getSimilarCar(String tag,String mSerialId,RequestListener requestListener){
        // Looks up similar cars by serial id only.
        return RequestManager.request(tag,apiService.getSimilarCar(ApiUrls.similarCarUrl,mSerialId),requestListener);
    }
    /**
     * Longitude and latitude are read from LocationManager2 at call time, so the request carries
     * whatever location is current then. orderType is sent under the key named by
     * ApiParams.orderTypeCamelParam.
     */
    public Disposable getVendorListByLocation(String tag, String cityId, String carId, int orderType, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("carId", carId);
        params.put(ApiParams.orderTypeCamelParam, orderType);
        params.put("longitude", LocationManager2.getLongitude());
        params.put("latitude", LocationManager2.getLatitude());
        return RequestManager.request(tag, apiService.getVendorListByQuery(ApiUrls.dealerListV2Url, params.getParams()), requestListener);
    }
}
