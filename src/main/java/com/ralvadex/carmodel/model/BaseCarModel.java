/*
 * initialize builds apiService from the interface class that setService returns, so it must run
 * before any request uses apiService.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.RequestManager;

public abstract class BaseCarModel<S> implements ICMModel {
    public S apiService;

    @Override
    public void initialize() {
        this.apiService = RequestManager.createService(setService());
    }

    protected abstract Class<S> setService();

}
