/*
 * Base presenter that holds its view under two names and collects RxJava subscriptions in a
 * CompositeDisposable. onDestroy disposes them all and drops both view references. Once the
 * composite is disposed, any disposable added later is disposed immediately.
 */
package com.ralvadex.carmodel.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V> implements PresenterLifecycle {

    private CompositeDisposable disposables;

    protected V view;
    /** The same view, under the name several presenters read it. */
    protected V mView;

    public BasePresenter(V view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.mView = view;
    }

    public void addDisposable(Disposable disposable) {
        // Null is ignored, so callers can pass a subscription result without checking it first.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    private void clearDisposables() {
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
        this.view = null;
        this.mView = null;
    }

}
