/*
 * Holds an API service of type S, built in initialize from the class that setService returns;
 * apiService stays null until initialize runs.
 */
package com.ralvadex.personalcenter.model;

import carmodel.presenter.RetrofitProvider;

public abstract class BasePersonalCenterModel<S> implements ICMModel {
    S apiService;

    @Override
    public void initialize() {
        apiService = RetrofitProvider.createService(setService());
    }

    protected abstract Class<S> setService();
}
