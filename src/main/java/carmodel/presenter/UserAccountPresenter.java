/*
 * Handles account requests through LoginDataRepository and an AvatarUploader. login binds a mobile
 * with a code and token, loginWithThirdParty registers an account, loadUser requests a message
 * code, updateUser uploads an avatar, and logout checks a user name. That check stores a
 * suggestion in suggestedUserName, which loginWithThirdParty offers on a duplicate-name reply, so
 * the suggestion only appears if the check replied first. Both success paths call
 * UserSession.handleLoginSuccess and then saveUserInfo, and LoginFailureException messages are
 * shown as toasts.
 */
package carmodel.presenter;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserModel.LoginType;
import com.drarono.autoeasy.module.login.data.UserNameStatus;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserAccountPresenter implements UserContract.AccountPresenter {

    private final UserContract.AccountView view;
    private final LoginDataRepository repository;
    private UserModel userModel;
    /**
     * Filled by logout's user-name check when its status is 0. It keeps its previous value when
     * the check fails or reports any other status.
     */
    private String suggestedUserName;
    private final AvatarUploader avatarUploader;


    public UserAccountPresenter(UserContract.AccountView view, LoginDataRepository repository) {
        this.view = Preconditions.checkNotNull(view);
        this.repository = Preconditions.checkNotNull(repository);
        avatarUploader = new AvatarUploader();
        this.view.setPresenter(this);
    }

    @Override
    public void refresh() {
        // Only resets the view's refreshing and login-enabled states and sends no request.
        view.setRefreshing(true);
        view.setLoginEnabled(true);
    }

    @Override
    public void saveUser(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void login(String mobile, LoginType loginType, String pwd, String code, String token, String sex, int gender) {
        view.onRefresh();
        repository.bindMobileAccount(mobile, loginType, code, token, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                handleLogin(result);
            }

            private void handleLogin(UserModel userModel) {
                // onUpdateSuccess and showEmpty run for every reply, before the attached and null
                // checks.
                view.onUpdateSuccess();
                view.showEmpty();
                if (!view.isAttached() || userModel == null) {
                    return;
                }

                // Only the first matching flag is acted on, and a reply with none of the three
                // gets no further call.
                if (userModel.isLoginSucc()) {
                    UserSession.handleLoginSuccess(userModel, loginType);
                    saveUserInfo(userModel, sex, gender);
                    view.showContent();
                } else if (userModel.isDontRegister()) {
                    view.showDialog(userModel.TipTitle, userModel.TipContent);
                } else if (userModel.isPhoneBindYc()) {
                    // The tip texts are passed to onLoginSuccess together with the original sex
                    // and gender.
                    view.onLoginSuccess(loginType, userModel.TipTitle, userModel.TipContent, sex, gender);
                }

            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    view.showEmpty();
                    if (error instanceof LoginFailureException) {
                        LoginFailureException exception = (LoginFailureException) error;
                        view.showToast(exception.message);
                    } else {
                        view.onUpdateFailure();
                    }
                }
            }
        });
    }

    @Override
    public void logout(String userName) {
        // Sends userName to checkUserName. A failed check is ignored and leaves suggestedUserName
        // unchanged.
        repository.checkUserName(userName, new LoginDataSource.Callback<UserNameStatus>() {
            @Override
            public void onSuccess(UserNameStatus result) {
                handleUserNameStatus(result);
            }

            @Override
            public void onFailure(Throwable error) {
            }

            private void handleUserNameStatus(UserNameStatus status) {
                // Only status 0 stores the suggestion; for example, status 0 with the suggestion
                // "car_fan2" sets suggestedUserName to "car_fan2".
                if (status.getUserNameStatus() == 0) {
                    suggestedUserName = status.getUserNameSuggest();
                }
            }
        });
    }

    @Override
    public void updateUser(String filePath) {
        final File file = new File(filePath);
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent as the multipart form field "avatar", under its own file name and
        // declared as image/jpeg.
        final MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        avatarUploader.uploadFile(body, new LoginDataSource.Callback1<UserModel, String>() {
            @Override
            public void onSuccess(UserModel result1, String result2) {
                handleAvatarUpload(result1, result2);
            }

            @Override
            public void onFailure(Throwable error) {
                view.showNetworkError();
                // An android.accounts.NetworkErrorException shows the login_error_net string
                // resource; any other error shows its own message through the view.
                if (error instanceof NetworkErrorException) {
                    ToastUtils.showToast(R.string.login_error_net);
                } else {
                    view.showToast(error.getMessage());
                }
            }

            private void handleAvatarUpload(UserModel userModel, String newAvatarUrl) {
                view.showUserInfo(userModel);
            }
        });
    }

    @Override
    public void loadUser(String mobile) {
        view.showLoadingDialog();
        repository.getMsgAuthCode(mobile, new LoginDataSource.Callback<MsgCodeModel>() {
            @Override
            public void onSuccess(MsgCodeModel result) {
                handleMsgCode(result);
            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    view.showEmpty();
                    // On failure the loading dialog is hidden, through showNetworkError as on
                    // the avatar upload's failure; hideLoading would start the resend countdown.
                    view.showNetworkError();
                    if (error instanceof LoginFailureException) {
                        LoginFailureException exception = (LoginFailureException) error;
                        view.showToast(exception.message);
                    } else {
                        view.onUpdateFailure();
                    }
                }
            }

            private void handleMsgCode(MsgCodeModel result) {
                if (view.isAttached()) {
                    view.showEmpty();
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void loginWithThirdParty(String mobile, String pwd, LoginType loginType, String code, String token, String userName, String sex, int gender) {
        view.onRefresh();
        repository.registerThird(mobile, pwd, loginType, code, token, userName, sex, gender, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                handleRegister(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // showEmpty runs before the attached check here, unlike in login's failure path.
                view.showEmpty();
                if (view.isAttached()) {
                    if (error instanceof LoginFailureException) {
                        LoginFailureException exception = (LoginFailureException) error;
                        view.showToast(exception.message);
                    } else {
                        view.onUpdateFailure();
                    }
                }
            }

            private void handleRegister(UserModel result) {
                // A detached view or a null reply ends handling with no view call, so showEmpty is
                // skipped as well.
                if (!view.isAttached() || result == null) {
                    return;
                }

                view.showEmpty();
                // Registration checks isRegisSucc rather than isLoginSucc, and it calls
                // onUpdateSuccess only on success, whereas login calls it for every reply.
                if (result.isRegisSucc()) {
                    view.onUpdateSuccess();
                    UserSession.handleLoginSuccess(result, loginType);
                    saveUserInfo(result, sex, gender);
                    view.showContent();
                } else if (result.isDontRegister()) {
                    view.showDialog(result.TipTitle, result.TipContent);
                } else if (result.isPhoneBindYc()) {
                    view.onLoginSuccess(loginType, result.TipTitle, result.TipContent, sex, gender);
                } else if (result.duplicateUsername()) {
                    // offer the suggested user name when one is known
                    if (suggestedUserName != null && !suggestedUserName.isEmpty()
                            && result.TipTitle != null) {
                        view.showErrorDetail(suggestedUserName,
                                result.TipTitle.replace("{0}", suggestedUserName));
                    } else {
                        view.showToast("昵称重复，请更换后重试");
                    }
                }
            }
        });
    }

    private void saveUserInfo(UserModel userModel, String sex, int gender) {
        // Takes avatarPath and UserName from the reply, and sex is stored through setSurname. The
        // prefs are committed before the repository receives sex and gender.
        UserPrefs.setAvatar(userModel.avatarPath);
        UserPrefs.setUserName(userModel.UserName);
        UserPrefs.setUserId(String.valueOf(userModel.UserId));
        UserPrefs.setSurname(sex);
        UserPrefs.setGender(gender);
        UserPrefs.commitPrefs();
        repository.setUserSurname(sex, gender);
    }

}
