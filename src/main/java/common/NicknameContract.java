/*
 * Pairs the nickname page with its presenter: saveNickname starts a save, the view reports
 * loading, success, failure or a message, and detach ends it.
 */
package common;

/** The personal centre's nickname page. */
public interface NicknameContract {

    interface NicknameView {
        boolean isAlive();

        void showSaveConfirmDialog();

        void showLoading();

        void hideLoading();

        void onSaveSuccess();

        void onSaveError();

        void showMessage(String message);
    }

    interface Presenter {
        void saveNickname(String nickname);

        void detach();
    }
}
