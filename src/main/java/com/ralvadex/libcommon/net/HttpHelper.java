package com.ralvadex.libcommon.net;

import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The search module's entry to the shared request chain: services come from the shared client,
 * results go to the listener under the request's tag.
 */
public class HttpHelper {

    public static <S> S createService(Class<S> service) {
        return RequestManager.createService(service);
    }

    public static <T> Disposable request(String tag, Observable<HttpResult<T>> observable, RequestListener listener) {
        return RequestManager.request(tag, observable, listener);
    }
}
