package presenter;

import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;

import java.util.List;

/**
 * What the hot topic's page (TopicListNewActivity) and its presenter say to each other.
 */
public interface TopicListContract {

    interface View {
        void showTopicInfo(TopicBaseInfoModel topicInfo);

        void showNewsList(List<News> list);

        void showMoreNews(List<News> list);

        void finishRefresh();

        void finishLoadMore();

        /** Nothing to show (no news; the page tells an error from an empty topic). */
        void showEmptyOrError();

        /** No network. */
        void showError();

        boolean isListEmpty();

        void setHasMore(boolean hasMore);

        boolean isActive();

        void showContent();
    }
}
