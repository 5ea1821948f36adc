package usercenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.UserAvatarModel;

/**
 * The avatar page and what its upload presenter tells it.
 */
public interface AvatarUploadContract {

    interface AvatarUploadView {
        boolean isAlive();

        void onUploadSuccess(HttpResult<UserAvatarModel> result);

        void onUploadFailed();

        void onNetError();

        void showMessage(String message);
    }
}
