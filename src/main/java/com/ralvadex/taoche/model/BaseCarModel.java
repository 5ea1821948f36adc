/*
 * Model base whose initialize builds apiService through RequestManager.createService, using the
 * class that each subclass returns from setService.
 */
package com.ralvadex.taoche.model;

import carmodel.presenter.RequestManager;

public abstract class BaseCarModel<S> implements ICMModel {

    @Override
    public void initialize() {
        apiService = RequestManager.createService(setService());
    }

    /**
     * Stays null until initialize runs.
     */
    S apiService;

    protected abstract Class<S> setService();
}
