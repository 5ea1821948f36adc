package com.ralvadex.personalcenter.model;

import com.ralvadex.libcommon.net.ServiceCreator;

/**
 * apiService stays null until initialize runs. Subclasses name the API interface through
 * setService.
 */
public abstract class BasePersonalCenterModel<S> implements ICMModel {
    S apiService;

    @Override
    public void initialize() {
        apiService = ServiceCreator.create(setService());
    }

    protected abstract Class<S> setService();
}
