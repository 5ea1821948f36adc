package mvp;

import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

/**
 * What the authors page (of an author or of a column) and its presenter say to each other.
 */
public interface AuthorListContract {

    interface View {
        void reportUiTime(boolean success);

        /** The first page; isLastPage: no more pages follow. */
        void onUsersLoaded(List<RecommendUserBean> users, boolean isLastPage);

        void onMoreUsers(List<RecommendUserBean> users);

        void onFollowResult(FollowResultModel result, RecommendUserBean user, FocusButton button);

        void onFollowFailed(RecommendUserBean user, FocusButton button);

        void onNetworkError();

        void onLoadError();

        void setHasMore(boolean isHasMore);

        boolean isActive();

        /** No authors are shown yet. */
        boolean isEmpty();

        /** A request ended (the pull or the load-more stops). */
        void onRequestComplete();
    }

    interface Presenter {
        /** The authors working with an author, page by page (page 1 first). */
        void loadByAuthorId(String authorId, int page);

        /** The authors of a column, page by page. */
        void loadByColumnId(String columnId, int page);

        void followUser(RecommendUserBean user, FocusButton button);

        void release();
    }
}
