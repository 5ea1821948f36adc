/*
 * Presenter for UsedCarListActivity that fetches used-car listings through the UsedCarListModel it
 * obtains in its constructor. loadCarList forwards every filter and paging argument, plus the
 * view, to the model's getCarList and passes the returned disposable to addDisposable.
 * pendingRefresh is a flag that this class only stores and returns.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.UsedCarListModel;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;

public class UsedCarListPresenter extends BasePresenter<UsedCarListActivity> {
    UsedCarListModel model;

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setPendingRefresh(boolean pendingFresh) {
        this.pendingRefresh = pendingFresh;
    }

    private boolean pendingRefresh;

    public UsedCarListPresenter(UsedCarListActivity view) {
        super(view);
        model = UsedCarListModel.getsInstance();
    }

    public void loadCarList(String serialId,String cityId,String cityName,int page,int pageSize,int sortType,int selectRange,int usedCarCondition,int usedCarType,boolean isRecommend) {
        addDisposable(model.getCarList(serialId,cityId,cityName,page,pageSize,sortType,selectRange,usedCarCondition,usedCarType,view,isRecommend));
    }
}
