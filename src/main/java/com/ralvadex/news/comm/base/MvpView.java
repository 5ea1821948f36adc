package com.ralvadex.news.comm.base;

/** A page a BasePresenter reports to; results for a page that is gone are dropped. */
public interface MvpView {
    boolean isActive();
}
