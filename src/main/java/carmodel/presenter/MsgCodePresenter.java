/*
 * Drives the SMS-code and password-reset screens. requestCode asks for a code for a mobile number.
 * resetPassword exchanges the mobile and code for a token, and the fields of the reply pick the
 * next view call. The repository is passed in, not fetched as a singleton. The presenter registers
 * itself with the view in the constructor. Every callback checks isAttached and calls onRetry
 * before it branches.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

/**
 * Presenter for msg-code
 */
public class MsgCodePresenter implements ResetPasswordContract.ResetPasswordPresenter {

    private final LoginDataRepository dataSource;
    private final ResetPasswordContract.ResetPasswordView view;

    public MsgCodePresenter(ResetPasswordContract.ResetPasswordView view,
                            LoginDataRepository dataSource) {
        // Both dependencies must be non-null.
        this.view = Preconditions.checkNotNull(view);
        this.dataSource = Preconditions.checkNotNull(dataSource);
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestCode(String mobile) {
        // Loading starts before the request. The success path hides it after its other view calls.
        view.showLoading();
        dataSource.getMsgCode(mobile, new LoginDataSource.Callback1<MsgCodeModel, String>() {
            @Override
            public void onSuccess(MsgCodeModel data, String extra) {
                onMsgCodeReceived(data, extra);
            }

            public void onMsgCodeReceived(MsgCodeModel model, String tipContent) {
                if (view.isAttached()) {
                    // onRetry runs first for every reply, whatever the tip content is.
                    view.onRetry();
                    // An empty tip skips onCodeSent, and the reply then only ends the loading
                    // state.
                    if (!CharSequenceUtils.isEmpty(tipContent)) {
                        view.onCodeSent(tipContent);
                    }
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    view.onRetry();
                    // An empty LoginFailureException message and any other error both end in
                    // onFailure. Only a non-empty message is shown through onCodeSent.
                    if (ex instanceof LoginFailureException) {
                        final LoginFailureException changeException = (LoginFailureException) ex;
                        final String error = changeException.message;
                        if (CharSequenceUtils.isEmpty(error)) {
                            view.onFailure();
                        } else {
                            view.onCodeSent(error);
                        }
                    } else {
                        view.onFailure();
                    }
                }
            }
        });
    }

    @Override
    public void resetPassword(final String mobile, String smsCode) {
        // onTimeout runs synchronously, before the token request is sent.
        view.onTimeout();
        dataSource.getPhoneToken(mobile, smsCode, new LoginDataSource.Callback<MsgCodeModel>() {
            @Override
            public void onSuccess(MsgCodeModel data) {
                onPhoneTokenReceived(data);
            }

            public void onPhoneTokenReceived(MsgCodeModel model) {
                if (view.isAttached()) {
                    view.onRetry();
                    // A null model goes to onComplete. retrieveStatus 1 passes the access token to
                    // showError. Otherwise a stored user id above 0 shows the tip content, and 0
                    // or below passes the mobile to onSuccess.
                    if (null != model) {
                        if (model.retrieveStatus == 1) {
                            view.showError(model.accessToken);
                        } else {
                            // The user id is read from UserPrefs when the reply arrives, not when
                            // resetPassword was called.
                            final int userId = UserPrefs.getUserId();
                            if (userId > 0) {
                                view.onCodeSent(model.tipContent);
                            } else {
                                view.onSuccess(mobile);
                            }
                        }
                    } else {
                        view.onComplete();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    view.onRetry();
                    // This mirrors requestCode's failure mapping, falling back to onComplete
                    // instead of onFailure.
                    if (ex instanceof LoginFailureException) {
                        final LoginFailureException changeException = (LoginFailureException) ex;
                        final String error = changeException.message;
                        if (CharSequenceUtils.isEmpty(error)) {
                            view.onComplete();
                        } else {
                            view.onCodeSent(error);
                        }
                    } else {
                        view.onComplete();
                    }
                }
            }
        });
    }

}
