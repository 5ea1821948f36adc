/*
 * Base for network models: initialize builds apiService from the interface class that the subclass
 * returns in setService, and apiService stays null until then.
 */
package com.ralvadex.clues.common;

import carmodel.presenter.RequestManager;

public abstract class BaseModel<S> implements Initializable {

    public S apiService;

    @Override
    public void initialize() {
        apiService = RequestManager.createService(setService());
    }

    protected abstract Class<S> setService();
}
