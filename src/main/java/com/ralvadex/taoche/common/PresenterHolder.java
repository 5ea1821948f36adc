/*
 * A request listener that also exposes its presenter through getPresenter.
 */
package com.ralvadex.taoche.common;

import carmodel.presenter.RequestListener;

public interface PresenterHolder<P> extends RequestListener {
    P getPresenter();
}
