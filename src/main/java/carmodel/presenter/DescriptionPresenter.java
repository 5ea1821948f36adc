package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;

/**
 * The car-list page's presenter: the list itself is loaded by its fragment.
 */
public class DescriptionPresenter extends BasePresenter<RequestListener> {

    public DescriptionPresenter(RequestListener view) {
        super(view);
    }
}
