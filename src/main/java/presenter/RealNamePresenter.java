/*
 * Checks the name, then saves it through LoginDataRepository. On success it also stores the name
 * in PersonInfo before telling the view. Failures are split three ways: a LoginFailureException
 * with a message shows that message, one without a message gives onSaveError, and any other error
 * gives onNetworkError.
 */
package presenter;

import android.text.TextUtils;

import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;
import com.ralvadex.personalcenter.model.PersonInfo;

/**
 * Saves the real name through the account (login part's repository, which keeps it for the
 * signed-in user) and keeps it in the personal centre's copy.
 */
public class RealNamePresenter implements RealNameContract.Presenter {

    private final RealNameContract.View view;

    public RealNamePresenter(RealNameContract.View view) {
        this.view = view;
    }

    @Override
    public void save(final String realName) {
        // A null or empty name only shows the tip, and no request is sent.
        if (TextUtils.isEmpty(realName)) {
            view.showEmptyNameTip();
            return;
        }
        view.showLoading();
        LoginDataRepository.getInstance().setRealName(realName, new LoginDataSource.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // PersonInfo is updated before the isAlive check, so the stored copy changes even
                // when the page has closed.
                PersonInfo.getInstance().setRealName(realName);
                if (view.isAlive()) {
                    view.hideLoading();
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (!view.isAlive()) {
                    return;
                }
                view.hideLoading();
                // Only this exception type carries a server message; any other throwable is
                // treated as a network failure.
                if (e instanceof LoginFailureException) {
                    String msg = ((LoginFailureException) e).message;
                    if (TextUtils.isEmpty(msg)) {
                        view.onSaveError();
                    } else {
                        view.showMessage(msg);
                    }
                } else {
                    view.onNetworkError();
                }
            }
        });
    }
}
