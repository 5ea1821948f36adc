package com.ralvadex.libcommon.net;

import carmodel.presenter.RequestManager;

/**
 * The shared HTTP client's API services.
 */
public class HttpClient {

    public static <S> S createService(Class<S> service) {
        return RequestManager.createService(service);
    }
}
