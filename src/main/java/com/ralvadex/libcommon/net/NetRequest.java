package com.ralvadex.libcommon.net;

import io.reactivex.Observable;

/**
 * ApiClient under the name some pages use: NetRequest.create(request).setCallback(callback).
 */
public final class NetRequest {

    private NetRequest() {
    }

    public static <T> ApiClient.Call<T> create(Observable<T> request) {
        return ApiClient.from(request);
    }
}
