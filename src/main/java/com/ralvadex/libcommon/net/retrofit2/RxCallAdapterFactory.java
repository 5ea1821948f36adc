package com.ralvadex.libcommon.net.retrofit2;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Adapts service calls to RxJava 2 types (Observable, Flowable, Single, ...), through Retrofit's own
 * RxJava 2 adapter.
 */
public final class RxCallAdapterFactory {

    private RxCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
