package common;

import carmodel.presenter.RequestListener;

import com.ralvadex.clues.common.BasePresenter;

/**
 * The presenter of a page whose lists send their own requests: it only ties the page's requests
 * to the page's lifecycle.
 */
public class ActivityPresenter extends BasePresenter<RequestListener> {

    public ActivityPresenter(RequestListener view) {
        super(view);
    }
}
