/*
 * Drives the quality-article list through NewsPagePresenter, which is built with channel "13".
 * start shows loading and loads the first page, and loadList chooses the first or the next page
 * from pageNum. The base class reports back through onFirstPage, onNextPage, onNoData and
 * onFailure, and each of these maps onto view calls.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The quality-articles tab's news list (channel 13).
 */
public class QualityArticlePresenter extends NewsPagePresenter {

    private final QualityArticleContract.QualityArticleView view;

    public QualityArticlePresenter(QualityArticleContract.QualityArticleView view) {
        super("13");
        this.view = view;
    }

    private int pageNum = 1;

    public void start() {
        view.showLoading();
        loadFirst(false);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** Loads the page set by setPageNum: the first again, or the next one. */
    public void loadList(String action) {
        if (pageNum <= 1) {
            // refresh is true when items already holds entries, so onFirstPage replaces the shown
            // data instead of showing a first page.
            loadFirst(!items.isEmpty());
        } else {
            loadNext();
        }
    }

    public void loadMore() {
        loadNext();
    }

    @Override
    protected boolean isViewAlive() {
        // The base class's liveness check is answered by network connectivity.
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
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
        view.loadIfNeeded();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.loadIfNeeded();
        } else {
            // A failed next page passes true, so load-more stays open for another try.
            view.finishLoadMore(true);
        }
    }
}
