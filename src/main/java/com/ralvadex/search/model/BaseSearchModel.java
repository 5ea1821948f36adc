/*
 * Holds the service that HttpHelper builds from the subclass's setService class once initialize
 * runs.
 */
package com.ralvadex.search.model;

import com.ralvadex.libcommon.net.HttpHelper;

public abstract class BaseSearchModel<S> implements ICMModel {

    public S apiService;

    @Override
    public void initialize() {
        apiService = HttpHelper.createService(setService());
    }

    protected abstract Class<S> setService();
}
