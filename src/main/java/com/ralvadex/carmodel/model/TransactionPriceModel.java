/*
 * Sends price-related requests, such as transaction records, tickets, cities, dealer and series
 * prices, through one shared model instance. Each method builds a fresh RequestParams2 map and
 * sends it through CarModelApi to a fixed ApiUrls address. The resulting Observable is handed to
 * RequestManager, which returns a Disposable the caller can dispose to cancel. getTPTicketList can
 * use the cached path instead, and mergeAroundCityAndInvoicePriceList combines two requests
 * through RequestHelper rather than RequestManager.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.CarModelView;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.RequestManager;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class TransactionPriceModel extends BaseCarModel<CarModelApi> {

    /**
     * Set once by getsInstance; volatile makes the write visible across threads.
     */
    private static volatile TransactionPriceModel sInstance;

    private TransactionPriceModel() {
        initialize();
    }

    /**
     * Synchronized, so concurrent first calls build at most one instance.
     */
    public static synchronized TransactionPriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TransactionPriceModel();
        }
        return sInstance;
    }

    /**
     * Returns the same interface that is given as the type argument to BaseCarModel.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Takes a RequestListener rather than a CarModelView; method and pageIndex are the only
     * parameters sent.
     */
    public Disposable getTPInfoList(String tag, String method, int pageIndex,
                                    carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("method", method);
        paramsMap.put("pageIndex", pageIndex);

        return RequestManager.request(tag, apiService.postTransactionHome(ApiUrls.transactionPriceHomeUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * The cache flag picks between the cached path and the plain path. Each branch builds its own
     * getTransactionTicket call from the same map, and the page size is fixed at 20.
     */
    public Disposable getTPTicketList(String tag, int page, String serialId, String trimId, String cityId,
                                                                             int order, carmodel.presenter.RequestListener carModelView, boolean cache) {

        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put(ApiParams.currentPageParam, page);
        paramsMap.put("serialId", serialId);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing trimId is sent
        // as 0.
        paramsMap.put(ApiParams.trimIdCamelParam, TextUtils.isEmpty(trimId)?"0":trimId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("order", order);
        paramsMap.put("pageSize", 20);

        // The TypeToken subclass captures the generic result type that is passed to
        // requestWithCache; only the cached branch uses it.
        Type type = new TypeToken<HttpResult<TransactionPriceTicketResponseBean>>() {
        }.getType();
       // The cache key comes from the ticket URL plus every parameter, so different pages, orders
       // or cities get separate entries.
       return cache? RequestManager.requestWithCache(tag, apiService.getTransactionTicket(ApiUrls.priceTicketsUrl, paramsMap.getParams()), carModelView,
                CacheKeyBuilder.buildKey(ApiUrls.priceTicketsUrl,paramsMap),type,CacheStrategies.createExpiringMemoryAndDisk()):
               RequestManager.request(tag, apiService.getTransactionTicket(ApiUrls.priceTicketsUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * Unlike getTPTicketList, trimId is sent exactly as given, with no fallback to 0.
     */
    public Disposable getTPCityList(String tag, String seriaId, String trimId, carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("serialId", seriaId);
        paramsMap.put(ApiParams.trimIdCamelParam, trimId);

        return RequestManager.request(tag, apiService.getTransactionTicketCity(ApiUrls.carPriceCityUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * Asks for the ticket by id at ApiUrls.invoiceUrlByIdUrl, with ticketId sent under the key id.
     */
    public Disposable getTPTicketDetail(String tag, String url, int ticketId,
                                            carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("id", ticketId);

        return RequestManager.request(tag, apiService.getTransactionTicketDetail(ApiUrls.invoiceUrlByIdUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * Besides series and city, sends the app version name as ver, read from DeviceInfo at call
     * time.
     */
    public Disposable getTPAllCars(String tag, String serialId, String cityId, boolean isSale, carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("serialId", serialId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("ver", DeviceInfo.getInstance().getAppVersionName());
        return RequestManager.request(tag, apiService.getTpCarSection(ApiUrls.carListUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * Uses the same endpoint and URL as getDealerPrice, but without carId.
     */
    public Disposable getSerialPrices(String tag,String cityId, String seriesId, carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("serialId", seriesId);
        paramsMap.put("cityId", cityId);

        return RequestManager.request(tag, apiService.getBottomPrice(ApiUrls.serialPricesUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * sortType is the only parameter, sent under the ApiParams sort key.
     */
    public Disposable getTicketsPriceList(String tag, int sortType, carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put(ApiParams.sortTypeCamelParam, sortType);

        return RequestManager.request(tag, apiService.getInvoiceList(ApiUrls.carPriceListUrl, paramsMap.getParams()), carModelView);
    }

    /**
     * Here order and currentPage are strings, unlike the int page of getTPTicketList; the page
     * size is fixed at 20.
     */
    public Disposable getInvoicePriceList(String tag, String seriesId ,String trimId ,String cityId, String order,
                                                                                 String currentPage, carmodel.presenter.RequestListener carModelView) {
        RequestParams2 paramsMap2 = new RequestParams2();
        paramsMap2.put("serialId", seriesId);
        paramsMap2.put(ApiParams.trimIdCamelParam, trimId);
        paramsMap2.put("cityId", cityId);
        paramsMap2.put("order", order);
        paramsMap2.put(ApiParams.currentPageParam, currentPage);
        paramsMap2.put("pageSize", 20);

        return RequestManager.request(tag, apiService.getInvoicePriceList(ApiUrls.invoicePriceListUrl, paramsMap2.getParams()), carModelView);
    }

    /**
     * Returns nothing, so the caller gets no Disposable from this method. Both requests are handed
     * to RequestHelper.loadInvoicePrice, which decides how their results are combined and reported
     * to carModelView.
     */
    public void mergeAroundCityAndInvoicePriceList(String tag, String seriesId ,String trimId ,String cityId ,String order,
                                                   carmodel.presenter.RequestListener carModelView) {

        RequestParams2 paramsMap1 = new RequestParams2();
        paramsMap1.put("serialId", seriesId);
        paramsMap1.put("cityId",cityId);
        paramsMap1.put(ApiParams.trimIdCamelParam, trimId);
        // Both Observables are composed with SchedulerUtils.threadPoolTransformer before they are
        // handed over; this first one asks for the around-city list of the series and trim.
        Observable aroundCities = apiService.getInvoiceAroundCities(ApiUrls.priceAroundCityUrl, paramsMap1.getParams())
                .compose(SchedulerUtils.threadPoolTransformer());

        RequestParams2 paramsMap2 = new RequestParams2();
        paramsMap2.put("serialId", seriesId);
        paramsMap2.put(ApiParams.trimIdCamelParam, trimId);
        paramsMap2.put("cityId", cityId);
        paramsMap2.put("order", order);
        // The combined invoice list always starts at page 1 with 20 entries per page; later pages
        // go through getInvoicePriceList.
        paramsMap2.put(ApiParams.currentPageParam, 1);
        paramsMap2.put("pageSize", 20);

        Observable invoicePriceList = apiService.getInvoicePriceList(ApiUrls.invoicePriceListUrl, paramsMap2.getParams())
                .compose(SchedulerUtils.threadPoolTransformer());

        RequestHelper.loadInvoicePrice(tag, aroundCities, invoicePriceList, carModelView);

    }

    /** The series' lowest transaction total (the luocj price service). */
    public Disposable getSerialMinPrice(String tag, String serialId, carmodel.presenter.RequestListener listener) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("serialId", serialId);
        return RequestManager.request(tag, apiService.getSerialMinPrice(ApiUrls.carPriceApiUrl, paramsMap.getParams()), listener);
    }

    /** The label under the ask-price button: how many asked for the price. */
    public Disposable getButtonNumText(String tag, String carId, String cityId, String serialId, carmodel.presenter.RequestListener listener) {
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("carId", carId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("serialId", serialId);
        return RequestManager.request(tag, apiService.getButtonNumText(ApiUrls.inquiryNumTextUrl, paramsMap.getParams()), listener);
    }

    /** The local dealers' lowest price of the car (of the series when no car is given). */
    public Disposable getDealerPrice(String tag, String carId, String cityId, String serialId, carmodel.presenter.RequestListener listener) {
        // Uses the same endpoint and URL as getSerialPrices, with carId added to the parameters.
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("carId", carId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("serialId", serialId);
        return RequestManager.request(tag, apiService.getBottomPrice(ApiUrls.serialPricesUrl, paramsMap.getParams()), listener);
    }
}
