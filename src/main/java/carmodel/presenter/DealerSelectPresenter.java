/*
 * Requests one page of dealers for a car and serial through CluesModel, delivers it to the
 * dealer-picker activity and registers the subscription with addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.DealerSelectActivity;

public class DealerSelectPresenter extends BasePresenter<DealerSelectActivity> {

    CluesModel cluesModel = CluesModel.getsInstance();

    public DealerSelectPresenter(DealerSelectActivity view){
        super(view);
    }

    /**
     * 加载车商信息
     * @param carId
     * @param csId
     * @param pageIndex
     */
    public void loadVendorListByLocation(String token, String carId, String csId, int pageIndex) {
        addDisposable(cluesModel.getVendorListByLocation(token, carId, csId, pageIndex, view));
    }

    public void clearDisposables() {
    }
}
