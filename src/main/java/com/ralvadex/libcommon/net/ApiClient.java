package com.ralvadex.libcommon.net;

import common.FollowCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request of the news API (an Observable made by a request builder such as
 * FollowRequest2) off the main thread and hands its answer to a FollowCallback on the main
 * thread, unless the callback is no longer valid.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static <T> Call<T> from(Observable<T> request) {
        return new Call<>(request);
    }

    public static <T> Call<T> send(Observable<T> request) {
        return new Call<>(request);
    }

    public static <T> Call<T> execute(Observable<T> request) {
        return new Call<>(request);
    }

    /** One request with the callback that hears it. */
    public static final class Call<T> {
        private final Observable<T> request;
        private FollowCallback callback;
        private String tag = "";

        Call(Observable<T> request) {
            this.request = request;
        }

        public Call<T> tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Call<T> callback(FollowCallback callback) {
            this.callback = callback;
            return this;
        }

        public void subscribe(FollowCallback callback) {
            callback(callback).execute();
        }

        public Call<T> setCallback(FollowCallback callback) {
            return callback(callback);
        }

        @SuppressWarnings("unchecked")
        public void execute() {
            if (request == null) {
                return;
            }
            final FollowCallback cb = callback;
            request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T result) {
                            if (cb != null && cb.isValid()) {
                                cb.onSuccess(tag, result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            if (cb != null && cb.isValid()) {
                                cb.onError(tag, error);
                            }
                        }
                    });
        }
    }
}
