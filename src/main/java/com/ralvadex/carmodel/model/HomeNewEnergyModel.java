/*
 * Lazily created singleton model bound to CarModelApi through BaseCarModel; it declares no request
 * methods of its own, so callers reach only what BaseCarModel provides.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;

public class HomeNewEnergyModel extends BaseCarModel<CarModelApi> {
    private volatile static HomeNewEnergyModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private HomeNewEnergyModel() {
        initialize();
    }

    public static synchronized HomeNewEnergyModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeNewEnergyModel();
        }
        return sInstance;
    }
}
