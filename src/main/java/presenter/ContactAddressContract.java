package presenter;

/**
 * The page that sets the user's contact address, and what AddressPresenter tells it.
 */
public interface ContactAddressContract {

    interface View {
        boolean isAlive();

        void showLoading();

        void hideLoading();

        void onSaveSuccess();

        void onSaveFailed();

        void onNetworkError();

        void showMessage(String msg);
    }
}
