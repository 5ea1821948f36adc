package common;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;

import java.util.ArrayList;

/**
 * What the special topic's page and its presenter say to each other.
 */
public interface TopicDetailContract {

    interface IView {
        boolean isActive();

        /**
         * The topic: its header, its news of all groups in order, the group of each item (by
         * position, for the sticky group titles) and the row of group tags.
         */
        void showData(TopicDetailModel model, ArrayList<INewsData> list, ArrayList<TopicGroupBean> groups,
                      TopicGroupModel topicGroupModel);

        /** Nothing to show (no such topic, no news, or the request failed). */
        void showEmpty();
    }

    interface IPresenter {
        void loadTopicDetail(String topicId);

        void detachView();
    }
}
