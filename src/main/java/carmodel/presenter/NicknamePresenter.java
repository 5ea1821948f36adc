/*
 * Saves a nickname: requestData shows loading and sends the name through the shared
 * LoginDataRepository. On the reply it hides loading and reports success or failure, doing nothing
 * once the view is detached.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

public class NicknamePresenter implements NicknameContract.NicknamePresenter {

    private final NicknameContract.NicknameView view;
    private final LoginDataRepository repository;

    public NicknamePresenter(NicknameContract.NicknameView view) {
        this.view = Preconditions.checkNotNull(view);
        // Uses the singleton repository instead of one passed in, unlike the other presenters
        // here.
        this.repository = LoginDataRepository.getInstance();
        this.view.setPresenter(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void requestData(String username) {
        view.showLoading();
        // The reply body is typed Object and is never read; only whether the call succeeded
        // matters.
        repository.setNickname(username, new LoginDataSource.Callback<Object>() {
            @Override
            public void onSuccess(Object msg) {
                if (view.isAttached()) {
                    view.hideLoading();
                    // On both paths hideLoading comes before the result call, so loading is gone
                    // before the outcome is shown.
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    // Without a LoginFailureException message the page shows its failure text.
                    view.hideLoading();
                    if (error instanceof LoginFailureException) {
                        LoginFailureException failure = (LoginFailureException) error;
                        if (!StringUtils.isEmpty(failure.message)) {
                            view.showMessage(failure.message);
                        } else {
                            view.onSaveFailure();
                        }
                    } else {
                        view.onSaveFailure();
                    }
                }
            }
        });
    }
}
