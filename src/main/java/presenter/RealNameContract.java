/*
 * The calls RealNamePresenter uses to report saving a real name: the empty-input tip, loading,
 * success, a server message, a save error or a network failure. isAlive guards the callbacks made
 * after the request answers.
 */
package presenter;

/** The personal centre's real-name page. */
public interface RealNameContract {

    interface View {
        boolean isAlive();

        void showEmptyNameTip();

        void showConfirmDialog();

        void showLoading();

        void hideLoading();

        void onSaveSuccess();

        void onSaveError();

        void onNetworkError();

        void showMessage(String msg);
    }

    interface Presenter {
        void save(String realName);
    }
}
