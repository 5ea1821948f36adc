/*
 * The recommended-series screen and its presenter: the presenter loads pages of series into the
 * view and sends the user's interest answers.
 */
package core;

import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.RecommendCar;

import java.util.List;

/** The recommended series after the interest pages. */
public interface RecommendCarContract {

    interface RecommendCarView {
        void showLoading();

        void hideLoading();

        void showEmptyView();

        void hideEmptyView();

        void onFirstPageLoaded(List<RecommendCar> cars);

        void onMorePageLoaded(List<RecommendCar> cars);

        void onLoadMoreFailed();

        /**
         * Checked by the presenter when a request finishes; when false, no other view method is
         * called for that request.
         */
        boolean isAlive();
    }

    interface Presenter {
        void loadRecommendCars(int priceType, int level, int energy, int more, int page);

        void submitSelections(List<CollectionPostData> selections, boolean reward, boolean noCar);
    }
}
