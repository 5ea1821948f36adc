/*
 * Runs the SMS check for changing the bound phone number, always for the mobile given at
 * construction. start sends a code at once. checkChangePhoneMsgCode later verifies what the user
 * typed. Both requests show a progress state first. Their callbacks hide it and report the result
 * only while the view is attached. onStop dismisses the view's dialogs.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

/**
 * Presenter for phone-change
 */
public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    /**
     * Fixed for the presenter's life and required to be non-null. Every code request goes to this
     * number.
     */
    private final String mobile;
    private final LoginDataRepository dataSource;
    private final ChangePhoneContract.View2 view;

    public ChangePhonePresenter(ChangePhoneContract.View2 view,
                                String mobile) {
        this.view = Preconditions.checkNotNull(view);
        this.mobile = Preconditions.checkNotNull(mobile);
        this.dataSource = LoginDataRepository.getInstance();
    }

    @Override
    public void start() {
        sendChangePhoneMsgCode();
    }

    @Override
    public void sendChangePhoneMsgCode() {
        // Loading is shown synchronously. It is hidden only by a callback that finds the view
        // still attached.
        view.showLoading();
        dataSource.getChangePhoneMsgCode(mobile, new LoginDataSource.Callback1<MsgCodeModel, String>() {
            @Override
            public void onSuccess(MsgCodeModel data, String extra) {
                // The reply model and extra string are not read; any reply counts as success.
                onSendCodeSuccess(data, extra);
            }

            public void onSendCodeSuccess(MsgCodeModel model, String extra) {
                if (view.isAttached()) {
                    view.hideLoading();
                    view.onCodeSent();
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    view.hideLoading();
                    view.onCodeError();
                }
            }
        });
    }

    @Override
    public void checkChangePhoneMsgCode(final String code) {
        // Progress is shown through showCheckingCode, but both callbacks end it through
        // hideLoading.
        view.showCheckingCode();
        // Only the typed code is sent. The stored mobile is not part of this request.
        dataSource.checkChangePhoneMsgCode((code), new LoginDataSource.Callback<MsgCodeModel>() {
            @Override
            public void onSuccess(MsgCodeModel data) {
                onCheckCodeSuccess(data);
            }

            public void onCheckCodeSuccess(MsgCodeModel model) {
                if (view.isAttached()) {
                    view.hideLoading();
                    view.onCheckSuccess();
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    view.hideLoading();
                    view.onCheckError();
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Called when the screen stops, so dialogs do not outlive it.
        view.dismissDialogs();
    }

}
