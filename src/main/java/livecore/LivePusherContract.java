/*
 * Declares the view and presenter contract of the landscape live host page, implemented by
 * LivePusherPresenter alongside the portrait one.
 */
package livecore;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveCommentsModel;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.live.model.LiveOverModel;

import java.util.List;

/** The landscape live host page (LivePusherActivity) and its presenter. */
public interface LivePusherContract {

    interface View {
        boolean isActive();

        void initPresenter();

        void onLiveOver(LiveOverModel liveOverModel);

        void onPushStatus(boolean canPush, String message);

        /**
         * fromRefresh is true when the page was loaded from the start, with last barrage id 0.
         */
        void onCommentsLoaded(LiveCommentsModel comments, boolean fromRefresh);

        void stopRefreshing();

        void onMessages(List<LiveChatMsg> messages);

        void onRecordTime(String time);

        void onAudienceCount(int count);

        /**
         * Each newly polled comment arrives here wrapped as a LiveNewMsgModel.
         */
        void onNewMessage(LiveNewMsgModel data);
    }

    interface Presenter {
        void loadComments(long lastBarrageId);

        void startTimer();

        void pauseTimer();

        void onNetworkError();

        void onPushConnected();

        long getRelativeTime();

        void startLive();

        /**
         * LivePusherPresenter sends the same request as the portrait page's requestPushState.
         */
        void checkCanPush();

        void endLive();

        void destroy();
    }
}
