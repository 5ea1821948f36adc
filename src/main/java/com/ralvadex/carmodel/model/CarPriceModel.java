/*
 * Fetches car prices and sale states for a series through CarModelApi; the single instance is
 * created lazily under a lock.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.disposables.Disposable;

public class CarPriceModel extends BaseCarModel<CarModelApi> {

    private static volatile CarPriceModel sInstance;

    private CarPriceModel() {
        this.initialize();
    }

    public static synchronized CarPriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarPriceModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Builds the price query, then hands two requests to RequestHelper.loadCarInfo: the price
     * list, and the series info, whose URL is serialNameBaseUrl with csName appended. Both run on
     * SchedulerUtils' thread-pool scheduler, and since the method returns nothing, the caller gets
     * no Disposable to cancel.
     */
    public void getCarPriceList(String tag, int serialId, String ids, int cityId, int source, String csName, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        params.put("csId", serialId);
        params.put("carids", ids);
        params.put("cityId", cityId);
        params.put("saleState", source);
        RequestHelper.loadCarInfo(
                tag,
                apiService.getCarPrices(ApiUrls.carPriceListUrl, params.getParams())
                        .compose(SchedulerUtils.threadPoolTransformer()),
                apiService.getSerialInfo(ApiUrls.serialNameBaseUrl + csName)
                        .compose(SchedulerUtils.threadPoolTransformer()),
                callback);
    }


    public Disposable getCarSaleState(String tag, int serialId, RequestListener callBack) {
        // serialId goes to the service as its own argument, not inside a RequestParams2 map.
        return RequestManager.request(tag, apiService.getSaleStates(ApiUrls.carSaleStateUrl, serialId), callBack);
    }

}
