/*
 * Declares the real-name page's presenter, which submits a name and is told of detach. Its view
 * shows the required-name tip, a save confirmation, loading state, the save result, network errors
 * and messages.
 */
package carmodel.presenter;

/**
 * The login module's real-name page (SetRealNameActivity) and its presenter.
 */
public interface RealNameContract {

    interface Presenter {

        void onDetach();

        void submitRealName(String realName);
    }

    interface RealNameView {

        boolean isAttached();

        void setPresenter(Presenter presenter);

        void showNameRequiredTip();

        void showConfirmSaveDialog();

        void showLoading();

        void hideLoading();

        void showSaveSuccess();

        void showSaveFailed();

        void showNetError();

        void showMessage(String msg);
    }
}
