package presenter;

/** The private chat's settings page (blocking the other user) and its presenter. */
public interface SingleChatSettingContract {

    interface SingleChatView {
        boolean isActive();

        void onLoadStarted();

        void showMessage(String msg);

        /** checked: the other user is blocked. */
        void setToggleChecked(boolean checked);
    }
}
