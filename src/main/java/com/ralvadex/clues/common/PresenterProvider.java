/*
 * A request listener that can also hand out its presenter, typed as P.
 */
package com.ralvadex.clues.common;

import carmodel.presenter.RequestListener;

public interface PresenterProvider<P> extends RequestListener {
    P getPresenter();
}
