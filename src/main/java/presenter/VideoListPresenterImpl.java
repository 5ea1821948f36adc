/*
 * Loads the video tab's list through NewsPagePresenter with channel "2". It adds a refreshType
 * parameter taken from loadType: "0" for the first load, or the caller's type for a pull or retry.
 * The base class's hooks become view calls, and first-page outcomes also feed the page's load-time
 * report.
 */
package presenter;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;

import java.util.List;
import java.util.Map;

/**
 * The video tab's list (channel 2): the first page, pulls and retries of it, the next pages.
 */
public class VideoListPresenterImpl extends NewsPagePresenter implements VideoListContract.VideoListPresenter {

    private final VideoListContract.VideoListView view;
    /**
     * Read by params() on every request, so it is set before loadFirst; later pages reuse the last
     * type that was set.
     */
    private String loadType = "0";

    public VideoListPresenterImpl(VideoListContract.VideoListView view) {
        super("2");
        this.view = view;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = super.params();
        params.put("refreshType", loadType);
        return params;
    }

    @Override
    public void start() {
        view.showLoading();
        loadType = "0";
        loadFirst(false);
    }

    @Override
    public void loadPage(String type) {
        loadType = type;
        // An existing list makes this a refresh (onRefreshDataLoaded plus showCountView); with an
        // empty list the reply goes to onFirstPageLoaded, as on start.
        loadFirst(!items.isEmpty());
    }

    @Override
    public void loadMore() {
        loadNext();
    }

    @Override
    public void onNewsClick(News news) {
        if (news != null) {
            DensityUtils.getInstance().markRead(news.id, news.type);
        }
    }

    @Override
    protected boolean isViewAlive() {
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        view.onDataLoadResult(true);
        if (refresh) {
            view.onRefreshDataLoaded(items);
            view.showCountView();
        } else {
            view.onFirstPageLoaded(items);
        }
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNextPage(List<INewsData> items, boolean hasMore) {
        view.onMoreDataLoaded(items);
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        // An empty channel still counts as a successful load in the report, but the page shows its
        // nothing-to-show state.
        view.onDataLoadResult(true);
        view.onLoadError();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        // A failed first page clears to the error state; a failed later page only stops the footer
        // with hasMore true, so the user can try loading more again.
        if (firstPage) {
            view.onDataLoadResult(false);
            view.onLoadError();
        } else {
            view.finishLoadMore(true);
        }
    }
}
