/*
 * Asks the shared TransactionPriceModel for all-cars transaction price data and registers the
 * returned disposable with the base presenter.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.view.activity.TransactionPriceAllCarsActivity;

public class TransactionPriceAllCarsPresenter extends BasePresenter<TransactionPriceAllCarsActivity> {
    private TransactionPriceModel model = TransactionPriceModel.getsInstance();

    public TransactionPriceAllCarsPresenter(TransactionPriceAllCarsActivity view) {
        super(view);
    }

    public void loadTransactionPriceAllCars(String cityId, String serialId, String csId, boolean cache) {
        // The view passed to the model receives the result, and addDisposable lets the base
        // presenter keep hold of the running request.
        addDisposable(model.getTPAllCars(cityId, serialId, csId, cache, view));
    }
}
