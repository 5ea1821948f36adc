/*
 * Loads a group's members a page at a time for a UsersView, keeping only admins when pageType is
 * 1. load and refresh fetch a first page and reset page, and loadMore fetches page + 1. search
 * asks for up to 500 matches in a single request, and deleteMembers sends the picked members' ids
 * with the current user's id. Each answer is dropped when the view is inactive, and all requests
 * are held in one CompositeDisposable.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.GroupChatMembersModel;
import com.ralvadex.rongyun.net.ChatRequests;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A group's members, a page at a time; page type 1 lists the managers only. Searching by name
 * shows the matches; removing sends the picked members' ids.
 */
public class GroupChatUsersPresenter {
    private final GroupChatUsersContract.UsersView view;
    private final String groupId;
    private final int pageType;
    private final GroupChatIntroModel.Creator creator;
    private final boolean isManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last page received. A successful refresh resets it to 1, so the next loadMore asks for page
     * 2.
     */
    private int page = 1;

    public GroupChatUsersPresenter(GroupChatUsersContract.UsersView view, String groupId, int pageType,
                                   GroupChatIntroModel.Creator creator, boolean isManager) {
        this.view = view;
        this.groupId = groupId;
        this.pageType = pageType;
        this.creator = creator;
        this.isManager = isManager;
    }

    public void load() {
        refresh(1, PageConfig.pageSize());
    }

    /** Loads from the first page. */
    public void refresh(int pageNo, final int size) {
        // pageNo is sent as given, but a successful answer always sets page to 1.
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, pageNo, size, "")).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            page = 1;
            List<GroupChatMemberModel> list = filter(result);
            // The total comes from the server, or is 0 when the result or its data is null.
            view.showMembersWithTotal(list, result == null || result.data == null ? 0 : result.data.total);
            // The check uses the count before filtering. With size 20, a page of 20 members that
            // includes 3 admins shows 3 on the managers page and still allows more.
            view.setLoadMoreEnabled(rawCount(result) >= size);
            view.onRefreshComplete();
        }, error -> {
            // A failed refresh leaves page and the list unchanged.
            if (view.isActive()) {
                view.onLoadError();
                view.onRefreshComplete();
            }
        }));
    }

    public void loadMore() {
        final int size = PageConfig.pageSize();
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, page + 1, size, "")).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            // page advances on every successful answer, even an empty one.
            page++;
            List<GroupChatMemberModel> list = filter(result);
            view.addMembers(list);
            view.setLoadMoreEnabled(rawCount(result) >= size);
            view.onRefreshComplete();
        }, error -> {
            // A failed load-more only ends the refresh state; no error is shown and page stays the
            // same.
            if (view.isActive()) {
                view.onRefreshComplete();
            }
        }));
    }

    public void search(String keyword) {
        // A search is a single request for page 1 with at most 500 results and does not change
        // page.
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, 1, 500, keyword)).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            ArrayList<GroupChatMemberModel> list = new ArrayList<>(filter(result));
            // With no matches left after filtering, onUserNotFound is called and the list is still
            // replaced with the empty result.
            if (list.isEmpty()) {
                view.onUserNotFound();
            }
            view.setMembers(list);
        }, error -> {
            if (view.isActive()) {
                view.onLoadError();
            }
        }));
    }

    public void resetSearch() {
        // Clearing a search reloads from the first page.
        load();
    }

    public void deleteMembers(List<GroupChatMemberModel> members) {
        // A null or empty selection sends nothing and shows no loading state.
        if (members == null || members.isEmpty()) {
            return;
        }
        int[] ids = new int[members.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = members.get(i).userId;
        }
        view.showDeleteLoading();
        // The ids are joined by ChatRequests.join and sent with the current user's id. A
        // successful delete does not reload the list here.
        disposables.add(ChatRequests.onMain(ChatRequests.api().removeUsers(groupId, ChatRequests.userId(), ChatRequests.join(ids)))
                .subscribe(result -> {
                    if (view.isActive()) {
                        view.hideDeleteLoading();
                        view.onDeleteSuccess();
                    }
                }, error -> {
                    if (view.isActive()) {
                        view.hideDeleteLoading();
                        view.onDeleteFailed();
                    }
                }));
    }

    /**
     * Counts the members before filtering, so paging follows the server's page size rather than
     * what is shown.
     */
    private int rawCount(HttpResult<GroupChatMembersModel> result) {
        if (result == null || result.data == null || result.data.list == null) {
            return 0;
        }
        return result.data.list.size();
    }

    private List<GroupChatMemberModel> filter(HttpResult<GroupChatMembersModel> result) {
        List<GroupChatMemberModel> list = new ArrayList<>();
        if (result == null || result.data == null || result.data.list == null) {
            return list;
        }
        for (GroupChatMemberModel member : result.data.list) {
            // Page type 1 keeps only admins, and any other type keeps every member: of 5 members
            // with 2 admins, type 1 shows 2 and type 0 shows 5.
            if (pageType != 1 || member.admin) {
                list.add(member);
            }
        }
        return list;
    }
}
