/*
 * Declares the presenter and view for completing a new account. The presenter takes the user
 * model, checks a user name, uploads an avatar and registers avatar URL, nickname, surname and an
 * int gender. The view gets loading, validation, error, user-info and completion callbacks.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.UserModel;

/**
 * Completing a new account: avatar, surname, nickname and gender.
 */
public interface ImproveAccountContract {

    interface ImproveAccountPresenter {

        void start();

        void setUserModel(UserModel userModel);

        void checkUserName(String userName);

        void register(String avatarUrl, String nickName, String surname, int gender);

        void uploadAvatar(String path);
    }

    interface ImproveAccountView {

        boolean isViewAdded();

        void setPresenter(ImproveAccountPresenter presenter);

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void showFirstNameEmpty();

        void showNickNameEmpty();

        void showNickNameInvalid();

        /**
         * Receives both the rejected nickname and the error text, not just a flag.
         */
        void showNickNameExists(String nickName, String err);

        void showNetError();

        void showUserInfo(UserModel userModel);

        void showAvatarUploadFailed();

        void onSubmitComplete();

        void finishPage();
    }
}
