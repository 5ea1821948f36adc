package com.ralvadex.news.widget.live.item;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.comm.base.MvpView;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;

import java.util.List;

/** A vertical live room: what its presenter tells the room, and what the room's widgets ask of it. */
public interface LiveRoomContract {

    /** The room page as its presenter sees it. */
    interface LiveRoomView extends MvpView {
        boolean isAttached();

        @Override
        default boolean isActive() {
            return isAttached();
        }

        void setShareLiveImage(String imageUrl);

        void setLikes(int likes);

        void setTotalVisit(int totalVisit);

        void setReleventCarList(List<RelevantCarNewModel> list);

        void setShareConfig(ShareConfig config);

        void onLoadMore();

        void onReset();

        void onChatMsgReceived(LiveChatMsg msg);

        void onDataLoaded();

        void onChatMsgs(List<LiveChatMsg> msgs, boolean hasMore);

        void setRecommendList(List<NewsRecommendLive> list);

        /** The room's status moved on (1 live, 4 paused by the host, else reload). */
        void onProgress(int progress);

        void onChatMsgShared(LiveChatMsg msg);

        void onChatMsg(LiveChatMsg msg);

        void onRedPackage(RedPackageActivityModel model);

        void onMessage(String msg);

        void onError(Throwable e, int currentPage);
    }

    /** The room's widgets (comments, likes, red packets) as they show what the presenter found. */
    interface RoomView {
        void bindLiveModel(LiveModel liveModel);

        void setReleventCarList(List<RelevantCarNewModel> releventCarList);

        void setChatMessages(List<LiveChatMsg> messages, boolean isFirstFetch);

        void stopRefresh();

        void resetZanPending();

        void bindRedPackage(RedPackageActivityModel redPackageActivity);

        void onChatMessage(LiveChatMsg message);

        void updateZanCount(int count);

        void onEnterMessage(LiveChatMsg message);

        void updateVisitCount(int count);

        void showShareConfig(ShareConfig shareConfig);

        boolean isViewAttached();

        void setShareLiveImage(String picUrl);

        void onRecommendLive(List<NewsRecommendLive> lives);

        void onVisitorRank(int visitorCount);

        void onCommentSent(LiveChatMsg message);

        void onCommentFailed(String message);

        void onEmptyData();

        void onError(Throwable thr, int statusCode);
    }

    /** What a room's widgets ask of the room's presenter. */
    interface Presenter {
        void sendZan(int count);

        void loadRedPackage(String serialId, String cityId);

        /** Comments from a position (key) on. */
        void loadChatMessages(int key, int size, boolean first);
    }
}
