package videolist;

import com.ralvadex.shortvideo.model.VideoList;

/** A car series' short-video grid and its presenter. */
public interface VideoListContract {

    interface VideoListView {
        boolean isFragmentAdded();

        /** The first page (replaces the grid). */
        void onRefreshSuccess(VideoList videoList);

        void onLoadMoreSuccess(VideoList videoList);

        void onEmpty();

        void onError();

        void setHasMore(boolean hasMore);
    }
}
