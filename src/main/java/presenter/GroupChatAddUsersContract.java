package presenter;

import com.ralvadex.rongyun.model.UserFollow;

import java.util.List;

/** The page that adds members or managers to a group, and its presenter. */
public interface GroupChatAddUsersContract {

    interface View {
        boolean isAlive();

        void showLoading();

        void hideLoading();

        void showSearchResult(List<UserFollow> userFollows);

        void appendUsers(List<UserFollow> users);

        void showDefaultUsers(List<UserFollow> users);

        void setLoadMoreEnabled(boolean hasNextPage);

        void finishLoading();
    }
}
