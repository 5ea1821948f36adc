/*
 * Lazily created singleton model bound to CarModelApi through BaseCarModel; it declares no request
 * methods of its own, so callers reach only what BaseCarModel provides.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;

public class HomeLuxuryBrandModel extends BaseCarModel<CarModelApi> {
    private volatile static HomeLuxuryBrandModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private HomeLuxuryBrandModel() {
        initialize();
    }

    public static synchronized HomeLuxuryBrandModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeLuxuryBrandModel();
        }
        return sInstance;
    }

}
