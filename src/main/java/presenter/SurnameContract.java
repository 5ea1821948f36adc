package presenter;

/**
 * The page that sets the user's surname and form of address, and what its presenter tells it.
 */
public interface SurnameContract {

    interface View {
        boolean isAlive();

        void showEmptyNameTip();

        /** Asks whether to save (the page's save button, once the field is filled). */
        void showConfirmDialog();

        void showLoading();

        void hideLoading();

        void onSaveSuccess(String msg);

        void onSaveError();

        void onNetworkError();

        void showMessage(String msg);
    }
}
