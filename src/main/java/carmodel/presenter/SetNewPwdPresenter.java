/*
 * Submits a new password with its verification code through an injected LoginDataRepository and
 * reports the outcome to a ResetPwdView attached in the constructor. The callback touches the view
 * only while the view is still attached.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

public class SetNewPwdPresenter implements ResetPwdContract.ResetPwdPresenter{

    private final ResetPwdContract.ResetPwdView view;
    private final LoginDataRepository repository;

    public SetNewPwdPresenter(ResetPwdContract.ResetPwdView view, LoginDataRepository repository) {
        this.view = Preconditions.checkNotNull(view);
        // Both collaborators are checked for null before the view is attached.
        this.repository = Preconditions.checkNotNull(repository);

        view.attach(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void submit(String phoneNumber, String pwd, String verifyCode) {
        // submit receives pwd before verifyCode, but passes them to setNewPwd as verifyCode and
        // then pwd.
        repository.setNewPwd(phoneNumber, verifyCode, pwd, new LoginDataSource.Callback() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to UserModel, so a payload of any other type throws
                // ClassCastException here.
                handleLoginSuccess((UserModel) data);
            }

            @Override
            public void onFailure(Throwable e) {
                if(view.isAttached()) {
                    // While the view is attached, view.onSuccess runs first on every failure,
                    // before the error message or onFailure.
                    view.onSuccess();
                    if(e instanceof LoginFailureException) {
                        if (!StringUtils.isEmpty(((LoginFailureException) e).message)) {
                            view.showError(((LoginFailureException) e).message);
                        } else {
                            view.onFailure();
                        }
                    } else {
                        view.onFailure();
                    }
                }
            }

            public void handleLoginSuccess(UserModel model) {
                if(view.isAttached()) {
                    view.onRetry();
                    view.hideLoading();
                }
            }
        });
    }
}
