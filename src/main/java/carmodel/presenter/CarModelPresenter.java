/*
 * Asks the shared MarketNewCarModel for the calendar months at the new-car month URL. The
 * request's Disposable goes to addDisposable, and results go to the view given to the constructor.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.MarketNewCarModel;

/**
 * The months of the new-car calendar.
 */
public class CarModelPresenter extends BasePresenter<RequestListener> {
    private final MarketNewCarModel model = MarketNewCarModel.getsInstance();

    public CarModelPresenter(RequestListener view) {
        super(view);
    }

    public void requestNewCarMonths(String tag) {
        addDisposable(model.marketNewCarMonth(tag, ApiUrls.newCarMonthListUrl, view));
    }
}
