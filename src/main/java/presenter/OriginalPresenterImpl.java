/*
 * Runs the shared news paging for channel 4 behind the original tab's presenter interface. start
 * shows loading and then loads page one, refresh reloads page one, loadMore asks for the next
 * page, and detachView clears the pending requests. Here an empty first page and a failed first
 * page both end in loadIfNeeded.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The original-content tab's news list (channel 4).
 */
public class OriginalPresenterImpl extends NewsPagePresenter implements OriginalContract.OriginalPresenter {

    private final OriginalContract.OriginalView view;

    public OriginalPresenterImpl(OriginalContract.OriginalView view) {
        super("4");
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading();
        loadFirst(false);
    }

    @Override
    public void refresh() {
        loadFirst(true);
    }

    @Override
    public void loadMore(String lastPublishTime) {
        loadNext();
    }

    @Override
    public void detachView() {
        // Clearing the base's requests disposes them, so no callback reaches the detached view.
        destroy();
    }

    @Override
    protected boolean isViewAlive() {
        // Answers are used only while the page reports a network connection. Otherwise the base
        // drops them.
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        view.reportUiTime(true);
        if (refresh) {
            view.showRefreshData(items);
        } else {
            view.showFirstPage(items);
        }
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNextPage(List<INewsData> items, boolean hasMore) {
        view.appendData(items);
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        view.reportUiTime(true);
        // Sent after reportUiTime, just as in onFailure.
        view.loadIfNeeded();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.reportUiTime(false);
            view.loadIfNeeded();
        } else {
            // A failed next page leaves load-more on.
            view.finishLoadMore(true);
        }
    }
}
