/*
 * A singleton model that builds a paged nearby-dealer query for a city, brand, series and car. It
 * adds device coordinates when location is enabled and a fixed pair otherwise. The caller supplies
 * the endpoint url, so the same query can target different paths.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ParamKeys;
import core.LocationHelper2;
import carmodel.presenter.RequestCallback;

import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.utils.ParamMap;
import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

public class NearDealersModel extends BaseCarModel<CarModelApi> {

    private static NearDealersModel sInstance;

    private NearDealersModel() {
        initialize();
    }

    public static synchronized NearDealersModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NearDealersModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The url is used as the request path as given, and no argument is checked for null or range
     * here.
     */
    public Disposable getNearBuyList(String tag, String url,
                                     String cityId, String brandId, String serialId, String carId,
                                     int pageSize, int pageIndex,
                                     carmodel.presenter.RequestListener callback) {
        ParamMap map = new ParamMap();
        map.put("cityId", cityId);
        map.put(ParamKeys.BRAND_ID, brandId);
        map.put(ParamKeys.SERIAL_ID, serialId);
        map.put(ParamKeys.CAR_ID, carId);
        // The else branch means the server always gets longitude and latitude, whether or not
        // location is available.
        if (LocationPermissionHelper.isLocationEnabled()) {
            map.put("longitude", LocationHelper2.getLongitude());
            map.put("latitude", LocationHelper2.getLatitude());
        } else {
            //默认使用北京的坐标
            map.put("longitude", 116.4);
            map.put("latitude", 39.9);
        }
        // The page values are sent as given; which index counts as the first page is left to the
        // caller and the server.
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        return RequestManager.request(tag,
                apiService.getNearBuyList(url, map.build()),
                callback);
    }
}
