/*
 * Drives the group chat screen through GroupChatView.Callback. loadGroupInfo fetches the group and
 * reports its chat id, then reads one member page to check membership. If the user is found, the
 * view is told it is connected; if not, the view is asked to join. joinGroup reports success as a
 * connection that needs a member sync. loadMembers turns member models into chat-library UserInfo
 * rows, and it runs again after a removal. Every request is held in one CompositeDisposable that
 * release clears, and each reply is dropped once the view is no longer active.
 */
package groupchat;

import android.net.Uri;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.GroupChatMembersModel;
import com.ralvadex.rongyun.net.ChatRequests;
import com.ralvadex.rongyun.util.ChatHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imlib.model.UserInfo;

/**
 * The group chat screen's data: the group's info, the user joining it, its members (for the
 * message rows and mentions) and the managers' removal of members. Chat ids of members are their
 * user ids.
 */
public class GroupChatPresenter {
    /**
     * Members are read as a single page of up to 500, so members past that are missed by the
     * membership check and the row list.
     */
    private static final int MEMBER_PAGE_SIZE = 500;

    private final GroupChatView.Callback view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GroupChatIntroModel group;
    private String creatorRongId;

    public GroupChatPresenter(GroupChatView.Callback view) {
        this.view = view;
    }

    /** The group's info; then whether the user is in it (joins when not). */
    public void loadGroupInfo(final String groupId) {
        disposables.add(ChatRequests.onMain(ChatRequests.api().getGroupInfo(groupId)).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            group = result == null ? null : result.data;
            // A null reply or null data is treated as no such group: the view gets a null target
            // id and then the error.
            if (group == null) {
                view.onTargetIdLoaded(null);
                view.onChatError();
                return;
            }
            view.showGroupInfo(group);
            view.bindCarInfoButton(group);
            view.onTargetIdLoaded(group.groupId);
            // Membership is checked only after the group is known, using the id from the server's
            // reply.
            checkMembership(group.groupId);
        }, error -> {
            if (view.isActive()) {
                view.onChatError();
                view.onTargetIdLoaded(null);
            }
        }));
    }

    private void checkMembership(final String groupId) {
        final int me = ChatRequests.userId();
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, 1, MEMBER_PAGE_SIZE, "")).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            if (find(members(result), me) != null) {
                // The user is already a member, so false: no extra member sync is needed.
                view.onConnectResult(false);
            } else {
                view.joinGroup();
            }
        }, error -> {
            if (view.isActive()) {
                view.onChatError();
            }
        }));
    }

    public void joinGroup(final String groupId, String from) {
        disposables.add(ChatRequests.onMain(ChatRequests.api().join(groupId, ChatRequests.userId(), from == null ? "" : from))
                .subscribe(result -> {
                    if (view.isActive()) {
                        // true tells the view to sync the member list, because a list fetched
                        // before joining lacks the user.
                        view.onConnectResult(true);
                    }
                }, error -> {
                    if (view.isActive()) {
                        view.onJoinFailed(error.getMessage());
                    }
                }));
    }

    /** Joins again after the user was found out of the group. */
    public void rejoin(String groupId) {
        joinGroup(groupId, "");
    }

    /** The members: as chat users for the rows, as models for the screen, and whether the user is one (not: no group-info button, a rejoin may follow). */
    public void loadMembers(final String groupId) {
        disposables.add(ChatRequests.onMain(ChatRequests.api().getMembers(groupId, 1, MEMBER_PAGE_SIZE, "")).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            List<GroupChatMemberModel> models = members(result);
            List<UserInfo> users = new ArrayList<>();
            for (GroupChatMemberModel model : models) {
                String name = model.userInfo == null ? "" : model.userInfo.showName;
                String avatar = model.userInfo == null ? "" : model.userInfo.avatarPath;
                // Missing user info gives an empty name and avatar. The avatar path goes through
                // ChatHelper.formatImageUrl before it is parsed into a Uri.
                users.add(new UserInfo(model.rongId, name, Uri.parse(ChatHelper.formatImageUrl(avatar))));
            }
            view.setGroupMembers(users);
            view.onMembersUpdated(groupId, models);
            GroupChatMemberModel me = find(models, ChatRequests.userId());
            view.setAdminState(me == null);
        }, error -> {
        }));
    }

    /** Takes the member list again (after the user joined). */
    public void syncMembers(String groupId) {
        loadMembers(groupId);
    }

    public void removeMember(final String groupId, final int userId) {
        // The caller's own id is sent as the one doing the removal, and the removed id is sent as
        // text.
        disposables.add(ChatRequests.onMain(ChatRequests.api().removeUsers(groupId, ChatRequests.userId(), String.valueOf(userId)))
                .subscribe(result -> {
                    if (view.isActive()) {
                        // The view is told first, then the list is fetched again so the rows match
                        // the server.
                        view.onMemberRemoved(userId);
                        loadMembers(groupId);
                    }
                }, error -> {
                    if (view.isActive()) {
                        view.onRemoveMemberFailed();
                    }
                }));
    }

    public void setGroupCreator(String groupId, String rongId) {
        creatorRongId = rongId;
    }

    /** The app user id of a chat user id, or -1. */
    public int parseUserId(String rongId) {
        // Null or empty text and any non-integer text give -1.
        if (TextUtils.isEmpty(rongId)) {
            return -1;
        }
        try {
            return Integer.parseInt(rongId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void release() {
        // Uses clear rather than dispose, so the same CompositeDisposable can still take new
        // requests afterwards.
        disposables.clear();
    }

    private static List<GroupChatMemberModel> members(HttpResult<GroupChatMembersModel> result) {
        // A missing reply, data or list at any level yields a fresh empty list, so callers can
        // iterate without null checks.
        return result == null || result.data == null || result.data.list == null
                ? new ArrayList<GroupChatMemberModel>() : result.data.list;
    }

    private static GroupChatMemberModel find(List<GroupChatMemberModel> models, int userId) {
        for (GroupChatMemberModel model : models) {
            // A non-positive id matches nobody. Example: userId 0 returns null even when a
            // member's userId is 0.
            if (userId > 0 && model.userId == userId) {
                return model;
            }
        }
        return null;
    }
}
