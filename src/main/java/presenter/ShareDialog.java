package presenter;

/** The invite page's share text, as SharePresenter hands it over. */
public final class ShareDialog {

    private ShareDialog() {
    }

    public interface ShareCallback {
        void setShareContent(String content);

        void showLoadFailure();

        void showNetError();

        void showMessage(String message);

        boolean isAlive();
    }
}
