package common;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;

import java.util.List;

import mvp.LiveCommentContract;

/** The landscape live room: its presenter's work and what the presenter tells the room. */
public interface WatchLiveContract {

    interface Presenter extends LiveCommentContract.Presenter, ChatPresenter.Sender {
        /** Likes the viewer sent since the last time. */
        void sendZan(int count);

        void loadCarInfo(int carId, int serialId, String dealerId);

        /** The room's counts and share invitation. */
        void loadLiveInfo();

        /** Follows the host, or unfollows when already followed. */
        void follow(int userId, boolean followed);

        void checkFirstWatch();

        void destroy();
    }

    interface View {
        void onStatisticsReady(boolean isSuccess);

        void onLiveLoaded(LiveModel model);

        void onFollowResult(FollowResultModel model);

        void setFollowState(boolean followed);

        void stopHeartAnimation();

        void onFirstWatchLive(FirstWatchLive first);

        void onCarInfoLoaded(CarInfoLiveBean carInfo);

        void onShareConfigLoaded(ShareConfig config);

        void onVisitorCountChanged(int value);

        void onSocketZanCount(int value);

        void resumeVideo();

        void releaseVideo();

        void showInteractBanner();

        /** The latest comments (the list starts over with them). */
        void addChatMessages(List<LiveChatMsg> comments);

        /** Comments before the first shown. */
        void prependChatMessages(List<LiveChatMsg> comments);

        /** Another page of comments, added to those shown. */
        void setChatMessages(List<LiveChatMsg> comments);

        void selectInteractItem(int tab);

        void pauseVideo();

        void onChatMessage(LiveChatMsg comment);

        void showToast(String message);

        void switchTab(int target);

        boolean isActivityAlive();
    }
}
