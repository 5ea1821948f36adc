package core;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.AppraiseCarSortModel;
import com.ralvadex.carmodel.view.activity.CarAppraiseModelSortActivity;

/**
 * The review car filter's presenter: the cars of a series by model year (AppraiseModelSortBean).
 */
public class AppraiseSortPresenter extends AutoCollector<CarAppraiseModelSortActivity> {

    public AppraiseSortPresenter(CarAppraiseModelSortActivity view) {
        super(view);
    }

    /** The answer reaches the page under {@code tag}. */
    public void fetchData(String tag, int serialId) {
        if (view == null) {
            return;
        }
        addDisposable(AppraiseCarSortModel.getsInstance().getCSAppraiseList(tag, serialId, view));
    }
}
