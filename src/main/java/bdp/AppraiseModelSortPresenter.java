package bdp;

import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;

import core.BasePresenter;

/**
 * Reads the cars of a series by model year (with how many reviews each has) for the car filter of
 * the reviews list.
 */
public class AppraiseModelSortPresenter extends BasePresenter {

    private final AppraiseModelSortContract.Callback view;

    public AppraiseModelSortPresenter(AppraiseModelSortContract.Callback view) {
        this.view = view;
    }

    public void loadCarList(final String tag, int serialId) {
        request(evaluationApi().getSerialCars(params("serialId", serialId)), new Callback<AppraiseModelSortBean>() {
            @Override
            public void onSuccess(AppraiseModelSortBean data) {
                if (view.isAlive()) {
                    view.onSuccess(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isAlive()) {
                    view.onFailure(tag, e);
                }
            }
        });
    }
}
