package mvp;

import com.ralvadex.news.model.MyLiveModel;

import java.util.List;

/** The signed-in user's live broadcasts page. */
public interface MyLiveViewContract {

    interface IView {
        void showEmpty();

        void showError();

        void showSuccess();

        boolean isListEmpty();

        void finishRefreshAndLoadmore();

        /** The broadcasts so far (all pages loaded); hasNextPage: more follow. */
        void renderVideos(List<MyLiveModel.VideosBean> videos, boolean hasNextPage, boolean isFirstPage);

        /** Whether a further page can be asked for (the page number goes on only then). */
        void setHasMore(boolean hasMore);

        boolean isViewAdded();
    }
}
