package videoplay;

import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.List;

/** A video collection played in a vertical list, then videos recommended after it. */
public interface ContinuousPlayContract {

    interface Presenter {
        /** A plain video (not a collection): the list is the videos recommended after it. */
        void setNormalVideo(boolean normalVideo);

        /** The first page: the collection's videos (or the recommended ones). */
        void loadData(String videoId, String collectionId);

        /** The next page; once the collection ends, the recommended videos; then the end. */
        void loadMore(String videoId);

        void release();
    }

    interface View {
        void onDataLoaded(List<ContinuousPlayListModel> modelList);

        void onMoreDataLoaded(List<ContinuousPlayListModel> modelList);

        /** Videos recommended after the collection (or the closing blank row). */
        void onRecommendLoaded(List<ContinuousPlayListModel> modelList);

        void onLoadFailed();

        void setLoadMoreEnabled(boolean enabled);

        boolean isViewAdded();
    }
}
