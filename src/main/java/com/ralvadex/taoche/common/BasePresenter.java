package com.ralvadex.taoche.common;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.O000000o;

/**
 * Holds the view and the disposables registered through addDisposable.
 */
public class BasePresenter<V> implements LifecycleCallback {
    private O000000o disposables = new O000000o();

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable != null) {
            disposables.O000000o(disposable);
        }
    }

    private void clearDisposables() {
        disposables.O000000o();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // The disposables are released before the view reference is dropped.
        clearDisposables();
        view = null;
    }
}
