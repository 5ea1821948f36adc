/*
 * Forwards an on-market reminder save to PriceAskModel with the caller's key, parameters and
 * callback, and hands the returned subscription to addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;

public class OnMarketRemindPresenter extends BasePresenter<CarOnMarketRemindActivity> {
    private PriceAskModel priceAskModel;

    public OnMarketRemindPresenter(CarOnMarketRemindActivity v) {
        super(v);
        priceAskModel = PriceAskModel.getsInstance();
    }

    public void saveMarketRemind(String key, RequestParams2 params, CarModelView carModelView) {
        addDisposable(priceAskModel.saveOnMarketRemindData(key, params.getParams(), carModelView));
    }
}
