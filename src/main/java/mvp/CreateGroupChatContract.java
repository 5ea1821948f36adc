package mvp;

import com.ralvadex.msgcenter.model.CreateGroupChatModel;

/**
 * The create-group page and what its presenter tells it.
 */
public interface CreateGroupChatContract {

    interface View {
        boolean isViewActive();

        void showToast(int text);

        void showLoading(int text);

        /** The new group, or null with the server's message when it was not created. */
        void onGroupCreated(CreateGroupChatModel groupChatModel, String message);

        /** The uploaded logo's URL, or null with the reason. */
        void onAvatarUploaded(String avatarUrl, String message);
    }
}
