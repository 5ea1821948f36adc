/*
 * Checks a surname, sends it trimmed with the gender code to LoginUrls.changeUserTitleUrl, and on
 * success writes both into the signed-in account before reporting to the page. An empty or blank
 * surname stops before any request. Once the reply arrives, the page is only touched while
 * view.isAlive() holds. Failures are split three ways: an ApiException with a message shows that
 * message, an ApiException without one calls onSaveError, and any other throwable calls
 * onNetworkError.
 */
package presenter;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import carmodel.presenter.LoginApi;
import carmodel.presenter.LoginUrls;
import carmodel.presenter.RetrofitProvider;

/**
 * Saves the user's surname and form of address (gender 1 先生, 0 女士) to the account, then keeps
 * them in the signed-in account.
 */
public class SurnamePresenter {

    /**
     * The page for every callback; replies can outlive it, so both reply paths check isAlive
     * before using it.
     */
    private final SurnameContract.View view;

    public SurnamePresenter(SurnameContract.View view) {
        this.view = view;
    }

    public void save(final String surname, final int gender) {
        // Null and whitespace-only input count as empty: "  " trims to "" and returns here with no
        // loading state and no request.
        if (TextUtils.isEmpty(surname == null ? null : surname.trim())) {
            view.showEmptyNameTip();
            return;
        }
        view.showLoading();
        // The surname is trimmed again here and in the success path, so surrounding spaces never
        // reach the server or the stored account.
        RetrofitProvider.createService(LoginApi.class).updateRealNameAndGender(LoginUrls.changeUserTitleUrl, surname.trim(), gender)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    // The account is updated even when the page is gone, so the local copy still
                    // matches what the server accepted; a null account service only skips the
                    // local copy.
                    UserAccountService account = AccountServices.getUserAccountService();
                    if (account != null) {
                        account.setUserSurname(surname.trim());
                        account.setUserGender(gender);
                    }
                    if (view.isAlive()) {
                        view.hideLoading();
                        view.onSaveSuccess(result.message);
                    }
                }, error -> {
                    // A page that is no longer alive gets nothing at all, not even hideLoading.
                    if (!view.isAlive()) {
                        return;
                    }
                    view.hideLoading();
                    if (error instanceof ApiException) {
                        if (TextUtils.isEmpty(error.getMessage())) {
                            view.onSaveError();
                        } else {
                            view.showMessage(error.getMessage());
                        }
                    } else {
                        view.onNetworkError();
                    }
                });
    }
}
