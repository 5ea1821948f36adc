package account;

import com.ralvadex.personalcenter.model.AllowCancel;

/**
 * The SMS-verified account pages (changing the phone, cancelling the account) and what their
 * presenter tells them.
 */
public interface AccountContract {

    interface CodeView {
        boolean isViewAttached();

        /** A code was sent: the resend countdown begins. */
        void onCountdownStart();

        /** Seconds left before another code may be asked for; 0 ends the countdown. */
        void onCountdownTick(Long num);

        void onNetError();

        void showError(String error);

        void hideLoading();
    }

    interface ChangeView extends CodeView {
        /** The old phone's code was right: the token that allows binding a new one. */
        void onOldPhoneVerified(String token);

        void onChangeSuccess(String phone);

        void showErrorDialog(String message);
    }

    interface CancelView extends CodeView {
        void onAllowCancel(AllowCancel allowCancel);

        void onCloseView();
    }
}
