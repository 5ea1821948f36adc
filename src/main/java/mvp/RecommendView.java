package mvp;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.List;

/** The recommended short videos page as its presenter (RecommendPresenter) sees it. */
public interface RecommendView {

    interface ViewCallback {
        boolean isViewAdded();

        /** The page starts: show the loading view and request (it calls the presenter back). */
        void showLoading();

        /** The first page (cached: from the kept answer, the server's follows). */
        void onVideoListLoaded(VideoList videoList, boolean cached);

        void onVideoListAppended(VideoList videoList, int pageNum);

        void onRefreshFinished();

        void onLoadMoreFinished();

        /** complete: more pages can be loaded. */
        void onLoadMoreComplete(boolean complete);

        boolean isListEmpty();

        void onLoadResult(boolean hasError);

        /** Videos to place among the list (by their pid). */
        void onVideosReceived(List<VideoData> videos);

        void onHotTopicsLoaded(List<HotTopic.Item> topics);

        void hideTopics();

        void onVideoUpdated(VideoData videoData);
    }
}
