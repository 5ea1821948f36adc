/*
 * Declares the nickname page's presenter, which refreshes and submits a nickname through
 * requestData. Its view shows a tip, a save confirmation, loading state and the save result.
 */
package carmodel.presenter;

/**
 * The login module's nickname page (SetNicknameActivity) and its presenter.
 */
public interface NicknameContract {

    interface NicknamePresenter {

        void refresh();

        void requestData(String nickname);
    }

    interface NicknameView {

        boolean isAttached();

        void setPresenter(NicknamePresenter presenter);

        void showNicknameTip();

        void showSaveConfirm();

        void showLoading();

        void hideLoading();

        void onSaveSuccess();

        void onSaveFailure();

        void showMessage(String message);
    }
}
