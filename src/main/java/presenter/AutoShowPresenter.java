/*
 * Drives the home auto-show tab on top of AutoShowPages with source "tab", mapping each page
 * outcome onto the tab's view.
 */
package presenter;

import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

/**
 * The home page's auto-show tab: the show's blocks, page by page.
 */
public class AutoShowPresenter extends AutoShowPages {

    private final AutoShowContract.AutoShowView view;

    public AutoShowPresenter(AutoShowContract.AutoShowView view) {
        super("tab");
        this.view = view;
    }

    public void start() {
        view.showLoading();
        loadFirst();
    }

    public void refresh() {
        loadFirst();
    }

    public void loadMore() {
        loadNext();
    }

    @Override
    protected boolean isViewAlive() {
        return view.isActive();
    }

    @Override
    protected void onFirstPage(List<IAutoShowData> items) {
        view.reportUiTime(true);
        view.showFirstPage(items);
        view.finishLoadMore();
    }

    @Override
    protected void onNextPage(List<IAutoShowData> items, boolean hasMore) {
        view.appendData(items);
        if (hasMore) {
            view.finishLoadMore();
        } else {
            // An empty later page passes true, which is the view's noMore, so load-more turns off.
            view.setLoadMoreEnabled(true);
        }
    }

    @Override
    protected void onNoData() {
        // An empty first page is shown as a failed load, though its timing is reported as a
        // success.
        view.reportUiTime(true);
        view.onLoadFailed();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.reportUiTime(false);
        }
        view.onLoadFailed();
    }
}
