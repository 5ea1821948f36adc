package account;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.UserAvatarModel;

/**
 * The account settings page and what its avatar presenter tells it.
 */
public interface AvatarUploadContract {

    interface AvatarUploadView {
        boolean isAlive();

        void onAvatarUploadSuccess(HttpResult<UserAvatarModel> result);

        /** The upload failed; the page stops waiting. */
        void isTransactionIdle();

        void onNetError();

        void showMessage(String message);
    }
}
