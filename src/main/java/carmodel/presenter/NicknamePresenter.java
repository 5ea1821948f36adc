package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

public class NicknamePresenter implements NicknameContract.VerifyCodePresenter {

    private final NicknameContract.VerifyCodeView view;
    private final LoginDataRepository repository;

    public NicknamePresenter(NicknameContract.VerifyCodeView view) {
        this.view = Preconditions.checkNotNull(view);
        // The repository comes from the shared instance, not from the caller. Only the view is
        // null-checked.
        this.repository = LoginDataRepository.getInstance();
        this.view.attach(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void requestData(String username) {
        // onSuccess is called before the request starts.
        view.onSuccess();
        repository.setNickname(username, new LoginDataSource.Callback<Object>() {
            @Override
            public void onSuccess(Object msg) {
                if (view.isAttached()) {
                    // Both outcomes call onFailure first. After a failure, onCancel is used when
                    // there is no LoginFailureException message to show.
                    view.onFailure();
                    view.onRetry();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    view.onFailure();
                    if (error instanceof LoginFailureException) {
                        LoginFailureException exception1 = (LoginFailureException) error;
                        if (!StringUtils.isEmpty(exception1.message)) {
                            view.showMessage(exception1.message);
                        } else {
                            view.onCancel();
                        }
                    } else {
                        view.onCancel();
                    }
                }
            }
        });
    }
}
