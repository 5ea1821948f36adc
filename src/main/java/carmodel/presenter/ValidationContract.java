/*
 * Pairs a registration presenter with its view. The view is given the presenter through attach,
 * and the presenter drives the form checks, code requests, submit and cancel. It reports back
 * through the view's loading, success, message, resource-id and countdown callbacks.
 */
package carmodel.presenter;

import android.support.annotation.StringRes;

import com.drarono.autoeasy.module.login.data.UserModel;

/**
 * Registration by phone, password and SMS code.
 */
public interface ValidationContract {

    interface RegisterPresenter {

        void refresh();

        void validate();

        void submit();

        void cancel();

        void checkPhone(String phone);

        void validateForm(String mobile, String password, String dynamicCode);
    }

    interface RegisterView {

        boolean isAttached();

        void attach(RegisterPresenter presenter);

        void showLoading();

        void hideLoading();

        void onSuccess();

        void showErrorCode(@StringRes int resId);

        void showSuccessCode(@StringRes int resId);

        void showMessage(String message);

        /**
         * Opens a link of the agreement text.
         */
        void showWarning(String url);

        void onComplete();

        void onTimeout();

        void onRetry();

        void onCancel();

        /**
         * Seconds the code button waits before it may ask again.
         */
        void onFailure(int countdown);

        void showUser(UserModel userModel);

        /**
         * The view supplies these three checks itself; each takes one string and returns whether
         * it passes.
         */
        boolean isNotEmpty(String phone);

        boolean isValid(String password);

        boolean isPhoneNumber(String msgCode);
    }
}
