/*
 * Lazily created singleton bound to CarModelApi through BaseCarModel; it declares no request
 * methods of its own, so callers use only what BaseCarModel provides.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;

public class HomeTaoCheModel extends BaseCarModel<CarModelApi> {
    private volatile static HomeTaoCheModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private HomeTaoCheModel() {
        initialize();
    }

    public static synchronized HomeTaoCheModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeTaoCheModel();
        }
        return sInstance;
    }

}
