/*
 * Ties an account presenter to its view. The view receives the presenter through setPresenter and
 * passes on user actions: refresh, login, third-party login, profile update, user load and logout.
 * The presenter answers through the view's loading, content, empty, error, toast, user and login
 * or logout callbacks.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.UserModel;

/**
 * Completing an account after a third-party login: profile, phone and SMS code.
 */
public interface UserContract {

    interface AccountPresenter {

        void refresh();

        void saveUser(UserModel userModel);

        /**
         * The sex is passed as text and the gender as an int, side by side. The same pair appears
         * in loginWithThirdParty.
         */
        void login(String mobile, UserModel.LoginType loginType, String pwd, String code, String token, String sex, int gender);

        /**
         * Checks the nickname.
         */
        void logout(String userName);

        void updateUser(String filePath);

        void loadUser(String mobile);

        /**
         * Takes the same values as login, in a different order, plus a userName.
         */
        void loginWithThirdParty(String mobile, String pwd, UserModel.LoginType loginType, String code, String token,
                                 String userName, String sex, int gender);
    }

    interface AccountView {

        boolean isAttached();

        void setPresenter(AccountPresenter presenter);

        void setLoginEnabled(boolean enabled);

        void setRefreshing(boolean refreshing);

        void showLoadingDialog();

        void hideLoading();

        void onUpdateSuccess();

        void onUpdateFailure();

        void showToast(String message);

        void showEmpty();

        void showNetworkError();

        void onRefresh();

        void showContent();

        void showDialog(String title, String content);

        /**
         * Along with the login type, the view receives two texts, a relation string and a signType
         * int to show after the login.
         */
        void onLoginSuccess(UserModel.LoginType loginType, String contentTitle, String messageTemplate,
                            String userRelationInfo, int signType);

        void showErrorDetail(String title, String error);

        void showUserInfo(UserModel userModel);

        void showErrorMessage(String message);

        void onLogout();

        void onLogoutError(String message);
    }
}
