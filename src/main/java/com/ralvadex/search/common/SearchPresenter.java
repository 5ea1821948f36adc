package com.ralvadex.search.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the search pages' presenters: keeps the page and the requests it started, which end
 * with the page.
 */
public class SearchPresenter {

    protected BaseSearchView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SearchPresenter() {
    }

    public SearchPresenter(BaseSearchView view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        disposables.clear();
        view = null;
    }
}
