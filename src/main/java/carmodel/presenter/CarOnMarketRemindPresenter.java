/*
 * Sends an on-market reminder request through the CluesModel instance and registers the returned
 * subscription with addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;

public class CarOnMarketRemindPresenter extends BasePresenter<CarOnMarketRemindActivity> {

    private CluesModel cluesModel = CluesModel.getsInstance();
    public CarOnMarketRemindPresenter(CarOnMarketRemindActivity view) {
        super(view);
    }

    public void saveOnMarketRemind(String token, RequestParams2 requestParams2, RequestListener listener) {
        // build() is called here, so the caller must fill requestParams2 first; results go to the
        // given listener, not to the view.
        addDisposable(cluesModel.saveOnMarketRemindData(token, requestParams2.build(),listener));
    }
}
