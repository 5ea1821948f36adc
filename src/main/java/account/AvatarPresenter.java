/*
 * Sends the chosen avatar and its form fields as one multipart request to
 * LoginUrls.uploadAvatarUrl and hands the server's whole result to the view. Failures are split
 * into server messages and network errors. detach cancels a running upload and drops the view, so
 * late callbacks are ignored.
 */
package account;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.UserAvatarModel;

import java.util.Map;

import carmodel.presenter.LoginUrls;
import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MultipartBody;

/**
 * Uploads the avatar picked on the account settings page (the picture and its crop).
 */
public class AvatarPresenter {

    private AvatarUploadContract.AvatarUploadView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AvatarPresenter(AvatarUploadContract.AvatarUploadView view) {
        this.view = view;
    }

    /**
     * params become text parts through PersonalCenterApi.Parts.of and avatar is the file part;
     * success passes the result on without checking its data.
     */
    public void uploadAvatar(Map<String, Object> params, MultipartBody.Part avatar) {
        disposables.add(RetrofitProvider.createService(PersonalCenterApi.class)
                .uploadAvatar(LoginUrls.uploadAvatarUrl, PersonalCenterApi.Parts.of(params), avatar)
                .compose(SchedulerUtils.<HttpResult<UserAvatarModel>>applySchedulers())
                .subscribe(result -> {
                    if (view != null && view.isAlive()) {
                        view.onAvatarUploadSuccess(result);
                    }
                }, error -> {
                    if (view == null || !view.isAlive()) {
                        return;
                    }
                    // Called on every failure that reaches a live view, before whichever of the
                    // two messages follows.
                    view.isTransactionIdle();
                    if (error instanceof ApiException) {
                        view.showMessage(error.getMessage());
                    } else {
                        view.onNetError();
                    }
                }));
    }

    public void detach() {
        disposables.clear();
        view = null;
    }
}
