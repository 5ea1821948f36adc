package com.ralvadex.personalcenter.base;

/** The answer of a request for a page: data on success; nothing reaches a page that is gone. */
public abstract class ApiCallback<T> {

    private final ActiveCheck host;

    public ApiCallback(ActiveCheck host) {
        this.host = host;
    }

    public boolean isHostAlive() {
        return host == null || host.isAlive();
    }

    public abstract void onSuccess(T data);

    public void onFailure(Throwable e) {
    }
}
