package presenter;

/** The page that edits a group's notice, and its presenter. */
public interface UpdateNoticeContract {

    interface UpdateNoticeView {
        boolean isActive();

        void onLoadStarted();

        void showToast(String msg);

        void closeView();
    }
}
