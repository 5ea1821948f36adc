package groupchat;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.List;

import io.rong.imlib.model.UserInfo;

/** The group chat screen as GroupChatPresenter sees it. */
public interface GroupChatView {

    interface Callback {
        boolean isActive();

        /** The group's info came. */
        void showGroupInfo(GroupChatIntroModel model);

        void bindCarInfoButton(GroupChatIntroModel model);

        /** The group's chat id (null: no such group). */
        void onTargetIdLoaded(String targetId);

        /** The user is not in the group yet: the screen joins it. */
        void joinGroup();

        void onJoinFailed(String msg);

        /** The user is in the group; needMemberSync: the member list must be synced once loaded. */
        void onConnectResult(boolean needMemberSync);

        void setGroupMembers(List<UserInfo> members);

        void onMembersUpdated(String groupId, List<GroupChatMemberModel> models);

        /** isAdmin: the user manages the group. */
        void setAdminState(boolean isAdmin);

        void onMemberRemoved(int userId);

        void onRemoveMemberFailed();

        void onNoticeUpdated(String groupId);

        void onGroupDismissed();

        void onChatError();
    }
}
