/*
 * Saves the user's real name through the LoginDataRepository singleton and reports progress and
 * outcome to the view bound in the constructor. submitRealName shows loading first. Each callback
 * hides it again only while the view is still attached, and the failure path chooses among a
 * server message, a generic save error and a network error.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

public class RealNamePresenter implements RealNameContract.Presenter {
    private final RealNameContract.RealNameView view;
    private final LoginDataRepository repository;

    public RealNamePresenter(RealNameContract.RealNameView view) {
        // A null view fails here, before setPresenter could be called on it.
        this.view = Preconditions.checkNotNull(view);
        this.repository = LoginDataRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void submitRealName(String realName) {
        view.showLoading();
        repository.setRealName(realName, new LoginDataSource.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if(view.isAttached()) {
                    view.hideLoading();
                    view.showSaveSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if(view.isAttached()) {
                    view.hideLoading();
                    // Only a LoginFailureException counts as a server reply; any other throwable
                    // is shown as a network error.
                    if(e instanceof LoginFailureException) {
                        LoginFailureException failureException = (LoginFailureException) e;
                        if(!StringUtils.isEmpty(failureException.message)) {
                            view.showMessage(failureException.message);
                        } else {
                            view.showSaveFailed();
                        }
                    } else {
                        view.showNetError();
                    }
                }
            }
        });
    }
}
