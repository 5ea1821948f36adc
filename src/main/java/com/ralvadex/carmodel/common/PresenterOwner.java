package com.ralvadex.carmodel.common;

import carmodel.presenter.RequestListener;

/**
 * A screen that owns a presenter and also receives request results.
 */
public interface PresenterOwner<P> extends RequestListener {
    P getPresenter();
}
