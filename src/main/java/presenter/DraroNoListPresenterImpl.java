/*
 * Loads news channel "5" through NewsPagePresenter and maps each outcome onto the DraroNo tab's
 * view. reset() empties the held rows and page count so that the next first-page load starts over.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The self-media (yichehao) tab's news list (channel 5).
 */
public class DraroNoListPresenterImpl extends NewsPagePresenter implements DraroNoListContract.DraroNoListPresenter {

    private final DraroNoListContract.DraroNoListView view;

    public DraroNoListPresenterImpl(DraroNoListContract.DraroNoListView view) {
        super("5");
        this.view = view;
    }

    @Override
    public void start() {
        // Only shows the loading state; the first request comes from loadFirstPage.
        view.showLoading();
    }

    /** Forgets the pages shown, before the first page is loaded again. */
    @Override
    public void reset() {
        items.clear();
        page = 0;
    }

    @Override
    public void loadFirstPage(int page) {
        // The flag is whether rows are already held, so after reset() it is false.
        loadFirst(!items.isEmpty());
    }

    @Override
    public void loadMore(int page) {
        loadNext();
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
        // An empty first page counts as a finished request but shows the error state.
        view.onDataLoadResult(true);
        view.onLoadError();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.onDataLoadResult(false);
            view.onLoadError();
        } else {
            // A failed later page leaves load-more on, so it can be tried again.
            view.finishLoadMore(true);
        }
    }
}
