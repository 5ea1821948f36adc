/*
 * Loads one page of recommended series per call and routes the result to the view. Page 1 switches
 * between the loading, list and empty states, while later pages only append or report a load-more
 * failure. Every callback first asks the view whether it is alive, so a closed screen gets no
 * calls.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.personalcenter.model.PersonalCenterApi;

import java.util.List;

import carmodel.presenter.RetrofitProvider;
import common.CollectionSaver;

/**
 * Loads the recommended series page by page (page 1 with the loading and empty states, later pages
 * through load-more) and sends the interest answers when the user is done.
 */
public class RecommendCarPresenter implements RecommendCarContract.Presenter {

    /**
     * Page size sent with every request, so each call asks for 18 series.
     */
    public static final int PAGE_SIZE = 18;

    private final RecommendCarContract.RecommendCarView view;

    public RecommendCarPresenter(RecommendCarContract.RecommendCarView view) {
        this.view = view;
    }

    @Override
    public void loadRecommendCars(int priceType, int level, int energy, int more, final int page) {
        // Only the first page shows the full-screen loading state; the empty view is hidden first
        // so a retry after an empty result does not show both.
        if (page == 1) {
            view.hideEmptyView();
            view.showLoading();
        }
        RetrofitProvider.createService(PersonalCenterApi.class)
                .getRecommendCars(priceType, level, energy, more, page, PAGE_SIZE)
                .compose(SchedulerUtils.<HttpResult<List<RecommendCar>>>applySchedulers())
                .subscribe(result -> {
                    if (!view.isAlive()) {
                        return;
                    }
                    List<RecommendCar> cars = result == null ? null : result.data;
                    if (page == 1) {
                        view.hideLoading();
                        if (cars == null || cars.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.onFirstPageLoaded(cars);
                        }
                    } else if (cars == null || cars.isEmpty()) {
                        view.onLoadMoreFailed();
                    } else {
                        view.onMorePageLoaded(cars);
                    }
                }, e -> {
                    if (!view.isAlive()) {
                        return;
                    }
                    // On error page 1 ends in the empty view rather than in a separate error
                    // state.
                    if (page == 1) {
                        view.hideLoading();
                        view.showEmptyView();
                    } else {
                        view.onLoadMoreFailed();
                    }
                });
    }

    /** reward: the default pages, whose answers earn coins; noCar is part of the answers already. */
    @Override
    public void submitSelections(List<CollectionPostData> selections, boolean reward, boolean noCar) {
        new CollectionSaver().save(null, selections, reward, reward);
    }
}
