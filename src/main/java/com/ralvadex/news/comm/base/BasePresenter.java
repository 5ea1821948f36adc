package com.ralvadex.news.comm.base;

/** A presenter of a BaseNewsMvpFragment: holds its page while the page's view lives. */
public abstract class BasePresenter<V extends MvpView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    protected boolean isViewActive() {
        return view != null && view.isActive();
    }
}
