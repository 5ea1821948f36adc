/*
 * Declares what GroupChatUsersPresenter calls on the group-member page: lists to show, append or
 * replace, delete progress and outcome, the load-more switch, and load errors. isActive lets the
 * presenter drop answers that arrive after the page has gone.
 */
package mvp;

import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.ArrayList;
import java.util.List;

/** A group's member list (GroupChatUsersActivity): paging, search and removing members. */
public interface GroupChatUsersContract {

    interface UsersView {
        boolean isActive();

        void showMembers(List<GroupChatMemberModel> list);

        /**
         * In GroupChatUsersPresenter, total is the server's member count, or 0 when the answer has
         * no data.
         */
        void showMembersWithTotal(List<GroupChatMemberModel> list, int total);

        void addMembers(List<GroupChatMemberModel> list);

        void showDeleteDialog();

        void showDeleteLoading();

        void hideDeleteLoading();

        void onDeleteSuccess();

        void onDeleteFailed();

        void setMembers(ArrayList<GroupChatMemberModel> list);

        void onUserNotFound();

        void onRefreshComplete();

        /**
         * GroupChatUsersPresenter turns load-more on only when the last page came back full.
         */
        void setLoadMoreEnabled(boolean canLoad);

        void onLoadError();
    }
}
