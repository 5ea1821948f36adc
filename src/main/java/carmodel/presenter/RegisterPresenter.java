/*
 * Collects profile details and registers a new account, with an avatar upload beside it.
 * checkUserName caches a suggested name that register uses if the server rejects a duplicate
 * nickname. For that reason checkUserName must finish before a register failure can offer it.
 * register checks its inputs locally and then sends them. On success it writes the profile to
 * UserPrefs and the repository cache, notifies the session and closes the page. uploadAvatar wraps
 * a local image as a multipart form part. Callbacks in register check isViewAdded; the upload
 * callbacks do not check the view.
 */
package carmodel.presenter;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserNameStatus;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for registration
 */
public class RegisterPresenter implements ImproveAccountContract.ImproveAccountPresenter {

    private final LoginDataRepository dataSource;
    /**
     * Sends the multipart avatar part built in uploadAvatar.
     */
    private final AvatarUploader userHelper;
    private final ImproveAccountContract.ImproveAccountView view;
    private UserModel userModel;
    /**
     * Set only by a checkUserName reply with status 0. Until then it is null, and later replies
     * with other statuses do not clear it.
     */
    private String suggestedUserName;

    public RegisterPresenter(ImproveAccountContract.ImproveAccountView view,
                             LoginDataRepository dataSource) {
        this.view = Preconditions.checkNotNull(view);
        this.dataSource = Preconditions.checkNotNull(dataSource);
        userHelper = new AvatarUploader();
        // 添加到View
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void checkUserName(String userName) {
        dataSource.checkUserName(userName, new LoginDataSource.Callback<UserNameStatus>() {
            @Override
            public void onSuccess(UserNameStatus data) {
                onUserNameChecked(data);
            }

            public void onUserNameChecked(UserNameStatus data) {
                // Other status values leave any earlier suggestion in place.
                if (0 == data.getUserNameStatus()) {
                    suggestedUserName = data.getUserNameSuggest();
                }
            }

            @Override
            public void onFailure(Throwable ex) {
            }
        });
    }

    @Override
    public void register(String userName, String nickName,
                         final String surname, final int gender) {
        // Checks run in this order: nickname empty, nickname too long, surname empty. The first
        // one that fails stops registration. userName is not checked here.
        if (CharSequenceUtils.isEmpty(nickName)) {
            view.showNickNameEmpty();
            return;
        }
        // A limit of 16 characters: a 16-character nickname passes and a 17-character one is
        // rejected.
        if (nickName.length() > 16) {
            view.showNickNameInvalid();
            return;
        }
        if (CharSequenceUtils.isEmpty(surname)) {
            view.showFirstNameEmpty();
            return;
        }
        // Show loading
        view.showLoading();
        // Callbacks test isViewAdded, not isAttached, before touching the view.
        dataSource.register(userName, nickName, surname, gender,
                new LoginDataSource.Callback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        onRegisterSuccess(data);
                    }

                    public void onRegisterSuccess(UserModel data) {
                        if (view.isViewAdded()) {
                            view.hideLoading();
                            // Save profile locally.
                            UserPrefs.setNickName(data.showName);
                            UserPrefs.setAvatar(data.avatarPath);
                            // Surname and gender come from register's own arguments, not the
                            // server reply. They are final so the callback can read them.
                            UserPrefs.setSurname(surname);
                            UserPrefs.setGender(gender);
                            UserPrefs.commitPrefs();

                            // 保存到资料缓存中
                            dataSource.setUserSurname(surname, gender);

                            // Notify listeners
                            UserSession.notifyLoginSucceeded();

                            // Notify UI
                            view.showMessage(CommonUtils.getStringSafely(R.string.login_success));
                            view.finishPage();
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (view.isViewAdded()) {
                            view.hideLoading();
                            // onSubmitComplete runs for every failure, after loading is hidden.
                            view.onSubmitComplete();
                            // Failures that are not LoginFailureException only hide loading and
                            // end the submit; no message is shown.
                            if (ex instanceof LoginFailureException) {
                                final LoginFailureException loginFailure = (LoginFailureException) ex;
                                if (loginFailure.status == 4) {
                                    // Status 4 fills "{0}" in the server message with the
                                    // suggestion. For example, "taken, try {0}" with suggestion
                                    // "carfan" becomes "taken, try carfan".
                                    if (null != suggestedUserName && !suggestedUserName.isEmpty() && null != loginFailure.message) {
                                        String tip = loginFailure.message.replace("{0}"
                                                , suggestedUserName);
                                        view.showNickNameExists(suggestedUserName, tip);
                                    } else {
                                        // Used when no suggestion is cached or the server sent no
                                        // message.
                                        view.showMessage("昵称重复，请更换后重试");
                                    }
                                } else {
                                    // For other statuses an empty message is reported as a network
                                    // error.
                                    if (CharSequenceUtils.isEmpty(loginFailure.message)) {
                                        view.showNetError();
                                    } else {
                                        view.showMessage(loginFailure.message);
                                    }

                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadAvatar(String path) {
        // The path is wrapped without checking that the file exists.
        final File file = new File(path);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part files =
                MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        userHelper.uploadFile(files, new LoginDataSource.Callback1<UserModel, String>() {
            @Override
            public void onSuccess(UserModel data, String extra) {
                onUploaded(data, extra);
            }

            public void onUploaded(UserModel userModel, String tipContent) {
                // Neither upload callback checks whether the view is still attached.
                view.showUserInfo(userModel);
            }

            @Override
            public void onFailure(Throwable ex) {
                view.showAvatarUploadFailed();
                // A network error shows a fixed toast. Any other error shows its own message,
                // which may be null.
                if (ex instanceof NetworkErrorException) {
                    ToastUtils.showToast(R.string.login_error_net);
                } else {
                    view.showMessage(ex.getMessage());
                }
            }
        });
    }

}
