/*
 * Fetches the group's info, then its members, and fills the info page from both. loadData works
 * out whether the signed-in user is the owner and then calls loadMembers, which needs that flag to
 * decide manager rights and which add and remove tiles to append; so the members request only
 * follows a successful info request. The loaded group and both flags serve the getters and
 * handleQuit, and mean something only after these loads finish. Leaving and dissolving are
 * separate requests whose outcome goes straight to the view.
 */
package presenter;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.ralvadex.rongyun.net.ChatRequests;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The group info page: logo, name, ID, notice, owner, managers and the first members. The owner
 * and managers get the "+" (add) and "-" (remove) tiles; the owner dissolves the group, the others
 * leave it.
 */
public class GroupChatIntroPresenter {
    /** Members shown on the page; the rest are under "all members". */
    static final int SHOWN_MEMBERS = 15;
    /**
     * Up to this many members come in one request; the managers and the first shown members are
     * picked from them.
     */
    private static final int MEMBER_PAGE_SIZE = 500;

    private final GroupChatIntroContract.View view;
    private final String groupId;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until loadData succeeds; until then the getters return 0 or null.
     */
    private GroupChatIntroModel group;
    private boolean owner;
    private boolean manager;

    public GroupChatIntroPresenter(GroupChatIntroContract.View view, String groupId) {
        this.view = view;
        this.groupId = groupId;
    }

    public void loadData() {
        disposables.add(ChatRequests.onMain(ChatRequests.api().getGroupInfo(groupId)).subscribe(result -> {
            if (!view.isViewActive()) {
                return;
            }
            group = result == null ? null : result.data;
            if (group == null) {
                view.showLoadError();
                return;
            }
            int me = ChatRequests.userId();
            // The creator's id is a string, so the numeric own id is turned into text before
            // comparing.
            owner = group.creator != null && String.valueOf(me).equals(group.creator.userId);
            view.showChatLogo(group.groupLogo);
            view.showChatInfo(group.groupName, group.shortId);
            view.showNotice(group.notice);
            view.showOwnerInfo(group.creator, owner);
            loadMembers();
        }, error -> {
            if (view.isViewActive()) {
                view.showLoadError();
            }
        }));
    }

    private void loadMembers() {
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, 1, MEMBER_PAGE_SIZE, "")).subscribe(result -> {
            if (!view.isViewActive()) {
                return;
            }
            List<GroupChatMemberModel> all = result == null || result.data == null || result.data.list == null
                    ? new ArrayList<GroupChatMemberModel>() : result.data.list;
            int me = ChatRequests.userId();
            List<GroupChatMemberModel> managers = new ArrayList<>();
            List<GroupChatMemberModel> members = new ArrayList<>();
            // Reset from owner on every load, so a user who is no longer a manager loses the flag
            // when the list is reloaded.
            manager = owner;
            for (GroupChatMemberModel model : all) {
                if (model.admin) {
                    managers.add(model);
                    if (model.userId == me) {
                        manager = true;
                    }
                }
                // Managers count toward the shown members too: with 40 members, the first 15 in
                // server order are shown whatever their role.
                if (members.size() < SHOWN_MEMBERS) {
                    members.add(model);
                }
            }
            // Taken before the tiles are added, since the tiles would make the list non-empty.
            boolean noManagers = managers.isEmpty();
            if (owner) {
                managers.add(tile(true));
                managers.add(tile(false));
            }
            // A manager, including the owner, gets both tiles after the members, so the grid holds
            // at most 17 items.
            if (manager) {
                members.add(tile(true));
                members.add(tile(false));
            }
            view.updateDissolveText(owner);
            view.showManagers(managers, noManagers);
            view.showMembers(members);
            view.showContent();
            view.hideLoading();
        }, error -> {
            if (view.isViewActive()) {
                view.showLoadError();
            }
        }));
    }

    private static GroupChatMemberModel tile(boolean add) {
        GroupChatMemberModel model = new GroupChatMemberModel();
        model.isAdd = add;
        model.isSubtract = !add;
        return model;
    }

    public int getUserCount() {
        return group == null ? 0 : group.userCount;
    }

    public GroupChatIntroModel.Creator getCreator() {
        return group == null ? null : group.creator;
    }

    public boolean isManager() {
        return manager;
    }

    /** The owner is asked to dissolve the group, the others to leave it. */
    public void handleQuit() {
        if (owner) {
            view.showDissolveDialog();
        } else {
            view.showQuitDialog();
        }
    }

    public void quitGroup() {
        disposables.add(ChatRequests.onMain(ChatRequests.api().quit(groupId, ChatRequests.userId())).subscribe(result -> {
            if (view.isViewActive()) {
                view.onQuitSuccess();
            }
        }, error -> {
            if (view.isViewActive()) {
                view.onQuitFailed();
            }
        }));
    }

    public void dissolveGroup() {
        disposables.add(ChatRequests.onMain(ChatRequests.api().dissolve(groupId, ChatRequests.userId())).subscribe(result -> {
            if (view.isViewActive()) {
                view.onDissolveSuccess();
            }
        }, error -> {
            if (view.isViewActive()) {
                view.onDissolveFailed();
            }
        }));
    }

    /** Members were added or removed on another page: shown again. */
    public void onUserChange(UserChangeEvent event) {
        // The event's content is not read; the whole page is fetched again, including the owner
        // check and the manager flag.
        loadData();
    }
}
