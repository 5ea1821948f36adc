package topic;

import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;

import java.util.List;

/**
 * What the active topic's feed page (TopicListActivity) and its presenter say to each other.
 */
public interface TopicContract {

    interface TopicView {
        void showTopicInfo(TopicBaseInfoModel topicInfo);

        void showNews(List<News> news);

        void showMoreNews(List<News> news);

        void stopRefresh();

        void stopLoadmore();

        /** Nothing to show: no news, or the first page failed. */
        void showLoadError();

        void showNetworkError();

        boolean isEmpty();

        void setHasMore(boolean hasMore);

        boolean isActive();

        void showContent();
    }
}
