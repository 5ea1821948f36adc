package mvp;

import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.common.AutoCollector;

/**
 * The buying guide's presenter: the page sends no request of its own (its answers go to the car
 * finder's route), so the presenter only holds the page.
 */
public class CarmodelPresenter extends AutoCollector<RequestListener> {
    public CarmodelPresenter(RequestListener view) {
        super(view);
    }
}
