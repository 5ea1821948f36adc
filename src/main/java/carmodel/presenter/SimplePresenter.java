/*
 * Presenter for a RequestListener view that adds only a constructor to BasePresenter.
 */
package carmodel.presenter;

import com.ralvadex.taoche.common.BasePresenter;

public class SimplePresenter extends BasePresenter<RequestListener> {

    public SimplePresenter(RequestListener view) {
        super(view);
    }

}
