/*
 * Supplies the active-topic address to TopicPagePresenter and turns its page callbacks into
 * TopicView calls. First and next pages stop the matching spinner and set whether more pages
 * exist. Failures switch to an error screen only when the list is still empty, so a failed
 * load-more keeps the news already shown.
 */
package topic;

import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import presenter.TopicPagePresenter;

/** The active topic's feed (NewsUrls.ACTIVE_TOPIC). */
public class TopicPresenter extends TopicPagePresenter {

    private final TopicContract.TopicView view;

    public TopicPresenter(TopicContract.TopicView view) {
        super(NewsUrls.ACTIVE_TOPIC);
        this.view = view;
    }

    @Override
    protected boolean isViewAlive() {
        return view.isActive();
    }

    @Override
    protected void onFirstPage(TopicBaseInfoModel topic, List<News> news, boolean hasMore) {
        view.stopRefresh();
        // The topic header shows even when the first page has no news; that case then shows the
        // load error instead of the list.
        view.showTopicInfo(topic);
        if (news.isEmpty()) {
            view.showLoadError();
            return;
        }
        view.showContent();
        view.showNews(news);
        view.setHasMore(hasMore);
    }

    @Override
    protected void onNextPage(List<News> news, boolean hasMore) {
        view.stopLoadmore();
        view.showMoreNews(news);
        view.setHasMore(hasMore);
    }

    @Override
    protected void onFailure(boolean firstPage) {
        // Both spinners stop because the failure may come from either a refresh or a load-more.
        view.stopRefresh();
        view.stopLoadmore();
        if (view.isEmpty()) {
            view.showLoadError();
        }
    }

    @Override
    protected void onNetworkError(boolean firstPage) {
        view.stopRefresh();
        view.stopLoadmore();
        if (view.isEmpty()) {
            view.showNetworkError();
        }
    }
}
