/*
 * The recommended-users page and its presenter. The view receives the first page, more pages, the
 * empty or error state, follow results and the load-more switch. isActive lets the presenter drop
 * answers once the page is inactive.
 */
package presenter;

import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

/**
 * The recommended-users page and its presenter.
 */
public interface RecommendContract {

    interface RecommendView {
        void showLoading();

        void trackUiTime(boolean success);

        void showUsers(List<RecommendUserBean> users);

        void showFirstPage(List<RecommendUserBean> users);

        void showMoreUsers(List<RecommendUserBean> users);

        /**
         * The tapped FocusButton is handed back with the user, so the view can update that same
         * button.
         */
        void onFollowSuccess(FollowResultModel model, RecommendUserBean user, FocusButton button);

        void onFollowFailed(RecommendUserBean user, FocusButton button);

        void showEmptyState();

        void showLoadError();

        void setLoadMoreEnabled(boolean enabled);

        boolean isActive();
    }

    interface RecommendPresenter {
        void start();

        void loadRecommendUsers(int page);

        void followUser(RecommendUserBean user, FocusButton button);

        void detachView();
    }
}
