package com.ralvadex.carmodel.common;

import io.reactivex.disposables.O000000o;
import io.reactivex.disposables.O00000Oo;

/**
 * Holds the view and the collected disposables until onDestroy.
 */
public class BasePresenter<V> implements PresenterLifecycle {

    private O000000o disposables;

    protected V view;

    public BasePresenter(V view) {
        this.disposables = new O000000o();
        this.view = view;
    }

    public void addDisposable(O00000Oo disposable) {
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
        clearDisposables();
        // view is null after onDestroy, so callbacks arriving later must check it.
        this.view = null;
    }

}
