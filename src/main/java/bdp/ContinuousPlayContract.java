package bdp;

import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.List;

/** The video feed played one after another, after the video it was opened from. */
public interface ContinuousPlayContract {

    interface Presenter {
        void loadData();

        void loadMore();
    }

    interface View {
        /** The video the page was opened with (the feed follows it); null: the feed from its start. */
        default String getStartVideoId() {
            return null;
        }

        void showContinuousPlayList(List<ContinuousPlayListModel> result);

        void onRefreshFinished();

        void onLoadMoreFinished();

        void appendList(List<ContinuousPlayListModel> result);

        /** More rows, unless the list already ends in its blank row. */
        void addMoreList(List<ContinuousPlayListModel> result);

        void setLoadMoreEnabled(boolean enabled);

        void onLoadError();

        boolean isViewAttached();
    }
}
