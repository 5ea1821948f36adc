package carmodel.presenter;

/**
 * Forgotten password, first step: the phone is verified by an SMS code.
 */
public interface ResetPasswordContract {

    interface ResetPasswordPresenter {

        void start();

        void requestCode(String mobile);

        void resetPassword(String mobile, String smsCode);
    }

    interface ResetPasswordView {

        boolean isAttached();

        void setPresenter(ResetPasswordPresenter presenter);

        void showLoading();

        void hideLoading();

        void onTimeout();

        void onRetry();

        void onCodeSent(String msg);

        void onComplete();

        void onFailure();

        /**
         * The code was right but no account has this phone.
         */
        void onSuccess(String phone);

        /**
         * The code was right: goes on to the new password with the token that allows it.
         */
        void showError(String token);
    }
}
