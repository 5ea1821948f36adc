/*
 * Loads pages of users who can be added and sends them to the view, in one of two modes fixed at
 * construction. In member mode, each page of the signed-in user's follows is zipped with one fetch
 * of up to 500 group members, so follows already in the group come marked. In manager mode, a page
 * of group members is turned into rows, and managers are dropped. start, search and loadMore all
 * go through load; they differ only in the page number and in which view method gets the rows.
 * page advances only when a response arrives while the view is alive.
 */
package presenter;

import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.GroupChatMembersModel;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.net.ChatRequests;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Who can be added: as members, the users the signed-in user follows; as managers, the group's
 * members that are not managers yet. Searching filters them by name; pages come on load more.
 */
public class GroupChatAddUsersPresenter {
    /**
     * Both the page size asked of the server and the threshold for offering another page: a full
     * page means more may follow.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Member mode checks membership against only this many members, taken from page 1 with no
     * keyword.
     */
    private static final int ALL_MEMBERS = 500;

    private final GroupChatAddUsersContract.View view;
    private final boolean addManager;
    private final String groupId;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The last page shown successfully; loadMore asks for the one after it.
     */
    private int page = 1;

    public GroupChatAddUsersPresenter(GroupChatAddUsersContract.View view, boolean addManager, String groupId) {
        this.view = view;
        this.addManager = addManager;
        this.groupId = groupId;
    }

    public void start() {
        load("", 1, new Result() {
            @Override
            public void on(List<UserFollow> users) {
                view.showDefaultUsers(users);
            }
        });
    }

    public void search(String keyword) {
        view.showLoading();
        load(keyword, 1, new Result() {
            @Override
            public void on(List<UserFollow> users) {
                view.hideLoading();
                view.showSearchResult(users);
            }
        });
    }

    public void loadMore(String keyword) {
        load(keyword, page + 1, new Result() {
            @Override
            public void on(List<UserFollow> users) {
                view.appendUsers(users);
            }
        });
    }

    private interface Result {
        void on(List<UserFollow> users);
    }

    private void load(String keyword, final int pageNo, final Result result) {
        // In manager mode this holds the raw member count of the response, kept before toFollows
        // drops managers; it is an array so the lambda can write it.
        final int[] fetched = new int[1];
        Observable<List<UserFollow>> request = addManager
                ? ChatRequests.api().getMembers(groupId, pageNo, PAGE_SIZE, keyword)
                        .doOnNext(r -> fetched[0] = r.data == null || r.data.list == null ? 0 : r.data.list.size())
                        .map(this::toFollows)
                : ChatRequests.api().getFollows(ChatRequests.userId(), pageNo, PAGE_SIZE, keyword).map(this::list)
                        .zipWith(ChatRequests.api().getMembers(groupId, 1, ALL_MEMBERS, ""), this::markMembers);
        disposables.add(ChatRequests.onMain(request).subscribe(users -> {
            if (!view.isAlive()) {
                return;
            }
            // Set only on success, so a failed loadMore asks for the same next page again, and
            // start or search reset it to 1.
            page = pageNo;
            result.on(users);
            // In manager mode, 20 members with 3 managers give 17 rows but still enable load more,
            // since the raw count 20 reaches PAGE_SIZE; in member mode the row count decides.
            view.setLoadMoreEnabled((addManager ? fetched[0] : users.size()) >= PAGE_SIZE);
            view.finishLoading();
        }, error -> {
            if (view.isAlive()) {
                view.hideLoading();
                view.finishLoading();
            }
        }));
    }

    private List<UserFollow> list(HttpResult<List<UserFollow>> result) {
        return result == null || result.data == null ? new ArrayList<UserFollow>() : result.data;
    }

    /** The followed users, those already in the group marked as added. */
    private List<UserFollow> markMembers(List<UserFollow> follows, HttpResult<GroupChatMembersModel> members) {
        if (members != null && members.data != null && members.data.list != null) {
            for (GroupChatMemberModel member : members.data.list) {
                for (UserFollow follow : follows) {
                    // The |= keeps a mark once set, so a follow matched by any member stays added;
                    // follows with no user never match.
                    follow.isAdd |= follow.user != null && follow.user.userId == member.userId;
                }
            }
        }
        return follows;
    }

    /** The members that are not managers, as rows of the picker. */
    private List<UserFollow> toFollows(HttpResult<GroupChatMembersModel> result) {
        List<UserFollow> users = new ArrayList<>();
        if (result == null || result.data == null || result.data.list == null) {
            return users;
        }
        for (GroupChatMemberModel member : result.data.list) {
            if (member.admin) {
                continue;
            }
            UserFollow follow = new UserFollow();
            follow.user = new UserMsg();
            follow.user.userId = member.userId;
            if (member.userInfo != null) {
                follow.user.nickName = member.userInfo.showName;
                follow.user.userAvatar = member.userInfo.avatarPath;
            }
            users.add(follow);
        }
        return users;
    }
}
