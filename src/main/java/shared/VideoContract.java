package shared;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

import java.util.List;

/** The video page: its presenter's work and what the presenter tells the page. */
public interface VideoContract {

    interface Presenter {
        void setPageParams(int pageType, int userId);

        /** The video the page was opened with (shown at once, before its detail arrives). */
        void setInitialDetail(VideoDetailModel detail);

        /** Shows the video's page as last seen (if kept), then loads it. */
        void loadWithCache(String videoId, int videoType);

        void loadVideoDetail(String videoId, int videoType);

        /** Another video (a history or programme entry) on the same page. */
        void switchVideo(String videoId, int videoType, boolean keepPosition);

        void setFromHistory(boolean fromHistory);

        void loadMoreComments();

        void follow(int userId, boolean follow, int position);

        void loadStarLevel(int videoType);

        void destroy();
    }

    interface ViewCallback {
        void playModel(YCPlayerModel model);

        void showLoading();

        boolean hasData();

        boolean isPageActive();

        void onVideoDetailLoaded(VideoDetailModel model, boolean cache, int wantVideoType);

        void showLoadError();

        void onApiResult(boolean success);

        /** The page's rows, its comment count, its row count and the row the comments start at. */
        void onDetailDataLoaded(List<INewDetailData> dataList, int commentCount, int totalCount, int offsetCount);

        void setRecommendList(List<NewsRecommend> list);

        void onMoreDataLoaded(List<INewDetailData> dataList);

        void onNoMoreData();

        void onLoadMoreFinished(boolean hasMore);

        void setLoadMoreEnabled(boolean enabled);

        void onCommentAgreed(int totalAgree);

        void onDynamicLoaded(NewsDynamicModel model);

        void onFollowResult(int position, int followType);

        void resetFollowState(int position);

        void onCacheLoaded(VideoDetailCacheBean model, int wantVideoType);

        void updateCommentCount(int count);

        void onNextVideosLoaded(List<NewsRecommend> recommendList);

        String getLastCommentId();

        void onStarLevelLoaded(StarLevelFooterBean model, int position);

        void onStarLevelFailed();

        void onPageReady();
    }
}
