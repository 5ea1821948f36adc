/*
 * Presenter for the price-reduction screen. It creates one SummarizeModel in its constructor and
 * forwards each load call to it, with the fragment as the result target. Each returned
 * subscription goes to addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceReduceFragment;

/**
 * 降价信息presenter
 */

public class CarModelIntroduceReducePresenter extends BasePresenter<CarModelIntroduceReduceFragment> {
    private SummarizeModel summarizeModel;

    public CarModelIntroduceReducePresenter(CarModelIntroduceReduceFragment view) {
        super(view);
        summarizeModel = new SummarizeModel();
    }

    public void loadPriceOffInfo(String cityId, String seriesId, String userId, int sortState, int pageIndex, int pageSize, String loadState) {
        addDisposable(summarizeModel.getCarSerialPriceOffInfo(cityId,seriesId,userId,sortState,pageIndex,pageSize,loadState,view));
    }

    /**
     * Takes the same request fields as loadPriceOffInfo but no sort state, and loadState comes
     * before the page arguments; keep this order when calling the model.
     */
    public void loadPriceOffInfoList(String cityId, String seriesId, String userId, String loadState, int pageIndex, int pageSize) {
        addDisposable(summarizeModel.getCarSerialPriceOffInfoListNew(cityId,seriesId,userId,loadState,pageIndex,pageSize,view));
    }
}
