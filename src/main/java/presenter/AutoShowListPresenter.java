/*
 * Drives one show's list tab on top of AutoShowPages. The base class loads pages with source
 * "list", and this class adds the show id and turns each outcome into the tab's view calls.
 */
package presenter;

import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;
import java.util.Map;

/**
 * An auto-show list tab of the home page: one show's blocks, page by page.
 */
public class AutoShowListPresenter extends AutoShowPages {

    private final AutoShowListContract.View view;

    public AutoShowListPresenter(AutoShowListContract.View view) {
        super("list");
        this.view = view;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = super.params();
        // A view without a show id sends an empty showId rather than leaving the key out.
        params.put("showId", view.getShowId() == null ? "" : view.getShowId());
        return params;
    }

    public void load() {
        // Only the first load shows the loading state; refresh() reloads page 1 without it.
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
        return view.isPageAlive();
    }

    @Override
    protected void onFirstPage(List<IAutoShowData> items) {
        view.reportUiTime(true);
        view.onDataLoaded(items);
    }

    @Override
    protected void onNextPage(List<IAutoShowData> items, boolean hasMore) {
        view.onMoreDataLoaded(items);
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        view.reportUiTime(true);
        view.showEmptyState();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        // On page 1 the content view replaces the loading state before the error is shown; a
        // failed later page only reports the error.
        if (firstPage) {
            view.reportUiTime(false);
            view.showContent();
        }
        view.onLoadError();
    }
}
