package com.ralvadex.search.fast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the fast search's presenters: keeps the page and the requests it started, which end with
 * the page.
 */
public class SearchFastPresenter {

    protected FastPageView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SearchFastPresenter(FastPageView view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The page became visible.
     */
    public void loadData() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void onPause() {
        pause();
    }

    /**
     * The page's views are gone: stops what runs for them.
     */
    public void release() {
        disposables.clear();
    }

    public void destroy() {
        disposables.clear();
        view = null;
    }
}
