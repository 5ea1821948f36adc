/*
 * Ties the paged topic loader to the hot-topic URL and turns its outcomes into calls on the topic
 * page. A first page always shows the header, then either the empty state or the list with its
 * has-more flag. Failures and offline cases only replace the screen when the list is empty, so
 * news already shown stays after a failed refresh or load-more.
 */
package presenter;

import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

/** The hot topic's feed (NewsUrls.HOT_TOPIC). */
public class TopicListPresenter extends TopicPagePresenter {

    private final TopicListContract.View view;

    public TopicListPresenter(TopicListContract.View view) {
        super(NewsUrls.HOT_TOPIC);
        this.view = view;
    }

    @Override
    protected boolean isViewAlive() {
        return view.isActive();
    }

    @Override
    protected void onFirstPage(TopicBaseInfoModel topic, List<News> news, boolean hasMore) {
        // The header is shown before the empty check, so a topic with no news still shows its info
        // above the empty state.
        view.finishRefresh();
        view.showTopicInfo(topic);
        if (news.isEmpty()) {
            view.showEmptyOrError();
            return;
        }
        view.showContent();
        view.showNewsList(news);
        view.setHasMore(hasMore);
    }

    @Override
    protected void onNextPage(List<News> news, boolean hasMore) {
        view.finishLoadMore();
        view.showMoreNews(news);
        view.setHasMore(hasMore);
    }

    @Override
    protected void onFailure(boolean firstPage) {
        // The firstPage flag is not used, so both the refresh and the load-more indicators are
        // stopped whichever request failed.
        view.finishRefresh();
        view.finishLoadMore();
        if (view.isListEmpty()) {
            view.showEmptyOrError();
        }
    }

    @Override
    protected void onNetworkError(boolean firstPage) {
        view.finishRefresh();
        view.finishLoadMore();
        if (view.isListEmpty()) {
            view.showError();
        }
    }
}
