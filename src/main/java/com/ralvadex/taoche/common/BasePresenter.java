/*
 * Holds a view reference and collects RxJava subscriptions, so that onDestroy disposes them all
 * and drops the view. The other lifecycle callbacks are empty hooks for subclasses.
 */
package com.ralvadex.taoche.common;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V> implements LifecycleCallback {
    private CompositeDisposable disposables = new CompositeDisposable();

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        // Null is skipped instead of being passed to CompositeDisposable.add, which rejects null.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    private void clearDisposables() {
        // dispose, not clear, so any disposable added after onDestroy is disposed at once by the
        // composite.
        disposables.dispose();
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
        // view is null from here on, and subclasses must check it before use.
        view = null;
    }
}
