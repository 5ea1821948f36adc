package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.model.CommentBack;

/** Sending comments in a live room. */
public interface ChatPresenter {

    interface Sender {
        void sendComment(int liveId, long beginTime, String text, FollowCallback<HttpResult<CommentBack>> callback);

        /** Shows a comment the user sent (the server took it). */
        void appendMessage(LiveChatMsg message);
    }
}
