/*
 * Marks a CarModelView that can hand out its presenter through getPresenter.
 */
package com.ralvadex.carmodel.common;

import carmodel.presenter.CarModelView;

public interface PresenterOwner<P> extends CarModelView {
    Object getPresenter();
}
