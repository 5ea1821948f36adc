package relation;

import com.ralvadex.personalcenter.model.FansAndFollow;

import java.util.List;

/**
 * The list of people a user follows and what its presenter tells it.
 */
public interface FollowContract {

    interface FollowView {
        boolean isAttached();

        void showFans(List<FansAndFollow> fansAndFollows);

        void appendFans(List<FansAndFollow> fansAndFollows);

        void showEmpty();

        void showError();

        void finishRefresh();

        void finishLoadMore();

        void setLoadMoreEnabled(boolean enable);

        int getFansCount();
    }
}
