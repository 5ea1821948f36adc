package com.ralvadex.carmodel.common;

import carmodel.presenter.CarModelView;

/**
 * A page that hands out its presenter and receives its requests' results.
 */
public interface PresenterProvider extends CarModelView {
    Object getBasePresenter();
}
