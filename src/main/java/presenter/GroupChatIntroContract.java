/*
 * Callbacks the group info presenter drives: loading and error states, the group's header fields,
 * the manager and member grids, and the results of leaving or dissolving.
 */
package presenter;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.List;

/** The group info page (GroupChatIntroActivity) and its presenter. */
public interface GroupChatIntroContract {

    interface View {
        boolean isViewActive();

        void showContent();

        void showLoading();

        void showLoadError();

        void hideLoading();

        void showChatLogo(String url);

        void showChatInfo(String title, String shortId);

        void showNotice(String notice);

        void showOwnerInfo(GroupChatIntroModel.Creator creator, boolean isOwner);

        void showMessage(String message);

        void updateDissolveText(boolean isOwner);

        void onDissolveSuccess();

        void onDissolveFailed();

        void onQuitSuccess();

        void onQuitFailed();

        void showQuitDialog();

        void showDissolveDialog();

        /**
         * noManagers is true when the group has no managers, even if managerList holds the owner's
         * add and remove tiles.
         */
        void showManagers(List<GroupChatMemberModel> managerList, boolean noManagers);

        void showMembers(List<GroupChatMemberModel> memberList);
    }
}
