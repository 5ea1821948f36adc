/*
 * Keeps one shared model instance that sends a paged screen-list request for a car type through
 * RequestManager, after filling page and city parameters into the map the caller passes in.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.CarModelView;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

public class TaoCheScreenCarModel extends BaseCarModel<CarModelApi> {

    private static volatile TaoCheScreenCarModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private TaoCheScreenCarModel() {
        initialize();
    }

    public static synchronized TaoCheScreenCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TaoCheScreenCarModel();
        }
        return sInstance;
    }


    /**
     * Writes cid, pindex and psize into the caller's own map, replacing any keys with the same
     * names, so the caller still sees them afterwards; the page size is fixed at 20.
     */
    public Disposable getUsedCarListWithoutCache(String tag, String carType, int pageIndex,
                                               RequestParams2 paramsMap, CarModelView carModelView) {

        paramsMap.put("cid", ConfigStrings.getFirstConfig());
        paramsMap.put("pindex", pageIndex);
        paramsMap.put("psize", 20);
        return RequestManager.request(tag, apiService.getTaocheScreen(carType, paramsMap.getParams()), carModelView);

    }


}
