/*
 * Loads news channel "12" through NewsPagePresenter and maps each outcome onto the Business tab's
 * view. Each request also carries loadType as refreshType.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The selling tab's news list (channel 12); type "1" is a pull, "4" the tab chosen again.
 */
public class BusinessPresenter extends NewsPagePresenter implements BusinessContract.Presenter {

    private final BusinessContract.View view;

    public BusinessPresenter(BusinessContract.View view) {
        super("12");
        this.view = view;
    }

    /**
     * Sent as refreshType with each request. load() resets it to "0", and loadWithType sets it to
     * the caller's value.
     */
    private String loadType = "0";

    @Override
    public void load() {
        view.showLoading();
        loadType = "0";
        loadFirst(false);
    }

    @Override
    public void loadWithType(String type) {
        loadType = type;
        // The flag passed is true only when the view already shows rows.
        loadFirst(view.getItemCount() > 0);
    }

    @Override
    public void loadMore() {
        loadNext();
    }

    @Override
    public void release() {
        destroy();
    }

    @Override
    protected java.util.Map<String, String> params() {
        java.util.Map<String, String> params = super.params();
        params.put("refreshType", loadType);
        return params;
    }

    @Override
    protected boolean isViewAlive() {
        // The base class's liveness check is answered by the view's network state.
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        view.onRequestFinished(true);
        if (refresh) {
            view.onDataRefreshed(items);
        } else {
            view.onDataLoaded(items);
        }
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNextPage(List<INewsData> items, boolean hasMore) {
        // Only the last lastPageSize() entries of items go to the view. With 25 items and a last
        // page of 10, that is positions 15 to 24; a last page larger than the list gives the whole
        // list.
        view.onMoreLoaded(items.subList(Math.max(0, items.size() - lastPageSize()), items.size()));
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        view.onRequestFinished(true);
        view.onNoData();
    }

    @Override
    protected void onFailure(boolean firstPage) {
        if (firstPage) {
            view.onRequestFinished(false);
            view.onNoData();
        } else {
            // A failed later page keeps load-more on, so the user can try again.
            view.finishLoadMore(true);
        }
    }
}
