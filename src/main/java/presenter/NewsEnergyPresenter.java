/*
 * Runs the shared news paging for channel 6 and passes each outcome on to the new-energy tab's
 * view. load shows loading before page one, refresh asks for page one again, and loadMore asks for
 * the next page. reportUiTime is sent for a first page, an empty first page and a failed first
 * page, but never for a next page.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The new-energy tab's news list (channel 6).
 */
public class NewsEnergyPresenter extends NewsPagePresenter {

    private final NewsEnergyContract.View view;

    public NewsEnergyPresenter(NewsEnergyContract.View view) {
        // The base adds channel 6 to every request it builds.
        super("6");
        this.view = view;
    }

    public void load() {
        view.showLoading();
        loadFirst(false);
    }

    public void refresh() {
        loadFirst(true);
    }

    /** The next page (the list pages by its own count; the cursor is the last item's time). */
    public void loadMore(String lastPublishTime) {
        loadNext();
    }

    @Override
    protected boolean isViewAlive() {
        // The base ignores answers that arrive while this is false.
        return view.isPageAlive();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        view.reportUiTime(true);
        // A pull-to-refresh gets the refresh call, and the first load gets onDataLoaded.
        if (refresh) {
            view.onRefreshDataLoaded(items);
        } else {
            view.onDataLoaded(items);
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
        view.reportUiTime(true);
        view.onEmpty();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.reportUiTime(false);
            view.showError();
        } else {
            // After a failed next page, load-more stays enabled.
            view.finishLoadMore(true);
        }
    }
}
