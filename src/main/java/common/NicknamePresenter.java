/*
 * Sends a trimmed nickname to LoginDataRepository and reports the outcome to the view through its
 * callback. detach nulls the view; after that saveNickname does nothing, and callbacks still
 * running skip the view.
 */
package common;

import android.text.TextUtils;

import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import org.greenrobot.eventbus.EventBus;

import account.NickNameChangedEvent;

/**
 * Saves the nickname through the account (login part's repository); the pages showing the name
 * hear NickNameChangedEvent.
 */
public class NicknamePresenter implements NicknameContract.Presenter {

    private NicknameContract.NicknameView view;

    public NicknamePresenter(NicknameContract.NicknameView view) {
        this.view = view;
    }

    @Override
    public void saveNickname(final String nickname) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // A null nickname is sent as an empty string, and spaces at either end are removed, e.g. "
        // Max " becomes "Max".
        final String name = nickname == null ? "" : nickname.trim();
        LoginDataRepository.getInstance().setNickname(name, new LoginDataSource.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Posted before the view check, so other pages learn the new name even if this one
                // has closed.
                EventBus.getDefault().post(new NickNameChangedEvent(name));
                if (view != null && view.isAlive()) {
                    view.hideLoading();
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view == null || !view.isAlive()) {
                    return;
                }
                view.hideLoading();
                // Only a LoginFailureException can carry a message; an empty message or any other
                // error falls back to onSaveError.
                String msg = e instanceof LoginFailureException ? ((LoginFailureException) e).message : null;
                if (TextUtils.isEmpty(msg)) {
                    view.onSaveError();
                } else {
                    view.showMessage(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
