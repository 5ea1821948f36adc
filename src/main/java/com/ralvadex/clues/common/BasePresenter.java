/*
 * Base presenter holding a view and a CompositeDisposable of the requests it started; onDestroy
 * disposes them all and drops the view, and the other lifecycle hooks do nothing until overridden.
 */
package com.ralvadex.clues.common;

import com.ralvadex.carmodel.common.PresenterLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V> implements PresenterLifecycle {
    protected V view;

    private CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disp) {
        if (disp != null) {
            disposables.add(disp);
        }
    }

    private void clearDisposables() {
        // clear disposes every held Disposable but leaves the container open for new ones.
        disposables.clear();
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
        view = null;
    }
}
