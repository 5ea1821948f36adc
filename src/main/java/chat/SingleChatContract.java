package chat;

/** The private chat screen (ConversationSingleActivity) and its presenter. */
public interface SingleChatContract {

    interface ChatView {
        boolean isViewActive();

        void onBlockStateChanged(boolean isBlocked);

        void onLoadFinished();

        void onTokenReceived(String token);
    }
}
