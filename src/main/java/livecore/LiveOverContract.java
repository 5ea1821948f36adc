/*
 * Declares the view and presenter contract of the portrait live host page. LivePusherPresenter
 * implements this Presenter and adapts this view behind its private Page interface.
 */
package livecore;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveCommentsModel;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.live.model.LiveOverModel;

import java.util.List;

/** The portrait live host page (LivePusherActivityVertial) and its presenter. */
public interface LiveOverContract {

    interface LiveOverView {
        boolean isActive();

        void initPresenter();

        void showLiveOver(LiveOverModel model);

        void onPlayStateChanged(boolean canPusher, String status);

        /**
         * In LivePusherPresenter, reserveAimToBottom is true for the first page, the one loaded
         * with last barrage id 0.
         */
        void onCommentsLoaded(LiveCommentsModel commentsModel, boolean reserveAimToBottom);

        void finishRefreshing();

        /**
         * Gets each poll's new comments as one list, while the landscape view gets them one at a
         * time.
         */
        void onNewMessages(List<LiveChatMsg> messages);

        void onRecordTime(String time);

        void onAudienceCount(int number);

        void onNewMessage(LiveNewMsgModel message);
    }

    interface Presenter {
        void loadComments(long lastBarrageId);

        void onPushStarted();

        void onPushStopped();

        void onPushError();

        void onPushConnected();

        long getRelativeTime();

        void startLive();

        void requestPushState();

        void stopLive();

        void destroy();
    }
}
