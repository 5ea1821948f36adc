/*
 * Lazily created singleton that sets up the CarModelApi service through BaseCarModel.initialize();
 * it adds no request methods of its own.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;

public class CarModelRankModel extends BaseCarModel<CarModelApi> {

    private static volatile CarModelRankModel sInstance;

    private CarModelRankModel(){
        this.initialize();
    }

    public static synchronized CarModelRankModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarModelRankModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }
}
