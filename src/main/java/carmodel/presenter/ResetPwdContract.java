/*
 * Declares the presenter that submits the phone number, new password and token. Its view toggles
 * its enabled state, shows loading and reports success, failure, an error message or a retry.
 */
package carmodel.presenter;

/**
 * Forgotten password, second step: the new password.
 */
public interface ResetPwdContract {

    interface ResetPwdPresenter {

        void refresh();

        void submit(String phoneNumber, String pwd, String token);
    }

    interface ResetPwdView {

        boolean isAttached();

        void attach(ResetPwdPresenter presenter);

        void setEnabled(boolean enabled);

        void showLoading();

        void hideLoading();

        void onSuccess();

        void onFailure();

        void showError(String message);

        void onRetry();
    }
}
