/*
 * Handles a phone registration form. checkPhone requests a verification code and starts the view's
 * countdown, and validateForm checks mobile, password and code through the view before calling
 * registerByMobileToken. The validation rules live in the view's isNotEmpty, isValid and
 * isPhoneNumber; this class only trims input and stops at the first false. The last validated
 * mobile and password are kept in fields and written into the returned UserModel.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

public class RegisterPresenter2 implements ValidationContract.RegisterPresenter {

    private final ValidationContract.RegisterView view;
    private final LoginDataRepository repository;
    /**
     * Seconds handed to view.onFailure after a code is sent; a successful validateForm passes -1
     * instead.
     */
    private final int countdownSeconds = 60;
    private String mobile = "";
    private String password = "";


    public RegisterPresenter2(ValidationContract.RegisterView view, LoginDataRepository repository) {
        this.view = view;
        this.repository = repository;
        this.view.attach(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void validate() {
        view.showLoading();

    }

    @Override
    public void submit() {
        view.onSuccess();
    }

    @Override
    public void cancel() {
        view.hideLoading();
    }

    @Override
    public void checkPhone(String phone) {
        // phone must be non-null because trim is called on it. Input made only of spaces becomes
        // empty and is left for isNotEmpty to reject.
        final String mobile = phone.trim();
        if (!view.isNotEmpty(mobile)) {
            return;
        }

        view.showErrorCode(R.string.login_sending);
        repository.getVerificationCode(mobile, new LoginDataSource.Callback1<UserModel, String>() {
            @Override
            public void onSuccess(UserModel result, String message) {
                view.onComplete();

                // A server message is shown only when it is non-empty, and the countdown starts
                // either way.
                if (message != null && message.length() > 0) {
                    view.showMessage(message);
                }

                //开始计时
                view.onFailure(countdownSeconds);
                view.onRetry();
            }

            @Override
            public void onFailure(Throwable error) {
                view.onComplete();
                if (error instanceof LoginFailureException) {
                    LoginFailureException failure = (LoginFailureException) error;
                    // Status 3024 calls onCancel instead of showing the message; any other status
                    // shows failure.message. Errors that are not a LoginFailureException show
                    // login_send_msg_failed.
                    if (failure.status == 3024) {
                        view.onCancel();
                    } else {
                        view.showMessage(failure.message);
                    }
                } else {
                    view.showSuccessCode(R.string.login_send_msg_failed);
                }
            }
        });
    }

    @Override
    public void validateForm(String mobile, String password, String dynamicCode) {
        // The field is assigned before the check, so it holds the trimmed value even if a later
        // check stops.
        this.mobile = mobile.trim();
        if (!view.isNotEmpty(this.mobile)) {
            return;
        }

        this.password = password.trim();
        if (!view.isValid(this.password)) {
            return;
        }

        // All three inputs are trimmed, and any failed view check stops before a request.
        final String code = dynamicCode.trim();
        if (!view.isPhoneNumber(code)) {
            return;
        }

        view.showErrorCode(R.string.login_please_wait);
        // Final copies for the callback, because another validateForm call can overwrite the
        // fields before this reply arrives.
        final String registeredMobile = this.mobile;
        final String registeredPassword = this.password;
        repository.registerByMobileToken(this.mobile, code, this.password, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                handleRegister(result);
            }

            private void handleRegister(UserModel result) {
                view.onComplete();
                if (result != null) {
                    result.Mobile = registeredMobile;
                    result.pwd = registeredPassword;
                    // On success the order is onFailure(-1), then onTimeout, then showUser with
                    // the mobile and password attached to the reply.
                    view.onFailure(-1);
                    view.onTimeout();
                    view.showUser(result);
                } else {
                    view.showSuccessCode(R.string.login_error_net);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.onComplete();
                if (error instanceof LoginFailureException) {
                    LoginFailureException failure = (LoginFailureException) error;
                    // A null or empty message falls back to login_error_net, as any other error
                    // type does.
                    if (failure.message != null && failure.message.length() > 0)
                        view.showMessage(failure.message);
                    else
                        view.showSuccessCode(R.string.login_error_net);
                } else {
                    view.showSuccessCode(R.string.login_error_net);
                }
            }
        });
    }



}
