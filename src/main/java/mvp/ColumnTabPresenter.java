/*
 * Loads one column's news through NewsPagePresenter's paging and passes each outcome to the column
 * page. The column id is sent as channelId rather than given to the base. loadData and refresh
 * store the id before loading, and the base reports back through onFirstPage, onNextPage, onNoData
 * or onFailure, which map to view calls.
 */
package mvp;

import com.ralvadex.news.model.INewsData;

import presenter.NewsPagePresenter;

import java.util.List;

/**
 * A column tab's news list (the column's own channel).
 */
public class ColumnTabPresenter extends NewsPagePresenter implements ColumnContract.Presenter {

    private final ColumnContract.View2 view;

    public ColumnTabPresenter(ColumnContract.View2 view) {
        // The base gets an empty channel; the column reaches the server only through params as
        // channelId.
        super("");
        this.view = view;
    }

    /**
     * Read by params on every request, including loadMore, so next pages use the id from the last
     * loadData or refresh.
     */
    private String columnId = "";

    @Override
    public void loadData(String columnId) {
        this.columnId = columnId;
        view.showLoading();
        loadFirst(false);
    }

    @Override
    public void refresh(String columnId) {
        this.columnId = columnId;
        // When items are already shown, the new first page arrives through onRefreshDataLoaded
        // rather than onFirstPageLoaded.
        loadFirst(view.getDataCount() > 0);
    }

    @Override
    public void loadMore(int page) {
        // Paging is left to the base class's loadNext; the page argument is not passed on.
        loadNext();
    }

    @Override
    protected java.util.Map<String, String> params() {
        java.util.Map<String, String> params = super.params();
        params.put("channelId", columnId);
        return params;
    }

    @Override
    protected boolean isViewAlive() {
        // The base's isViewAlive check is answered with the page's network state.
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        view.reportUiLoadResult(true);
        if (refresh) {
            view.onRefreshDataLoaded(items);
        } else {
            view.onFirstPageLoaded(items);
        }
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNextPage(List<INewsData> items, boolean hasMore) {
        view.onMoreLoaded(items);
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        view.reportUiLoadResult(true);
        view.onLoadFailed();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.reportUiLoadResult(false);
            view.onLoadFailed();
        } else {
            view.finishLoadMore(true);
        }
    }
}
