/*
 * Loads the city news channel through NewsPagePresenter's paging and passes each outcome to the
 * City page. loadData, refresh and loadMore start loads. params adds the refresh type and the
 * current city id to each request. The base class reports back through onFirstPage, onNextPage,
 * onNoData or onFailure, and each of these maps to view calls. loadType is shared state: it is set
 * before a first-page load and read when params builds the request.
 */
package mvp;

import com.ralvadex.news.model.INewsData;

import presenter.NewsPagePresenter;
import core.LocationHelper2;

import java.util.List;

/**
 * The city tab's news list (channel 10) for the user's city.
 */
public class CityPresenter extends NewsPagePresenter implements CityContract.Presenter {

    private final CityContract.View2 view;

    public CityPresenter(CityContract.View2 view) {
        super("10");
        this.view = view;
    }

    /**
     * Sent as refreshType. loadData resets it to "0" and refresh stores the caller's value;
     * loadMore leaves it unchanged, so next pages carry the value set by the last first-page load.
     */
    private String loadType = "0";

    @Override
    public void loadData() {
        view.showLoading();
        loadType = "0";
        loadFirst(false);
    }

    @Override
    public void refresh(String loadType) {
        this.loadType = loadType;
        // When items are already shown, the new first page arrives through onRefreshDataLoaded
        // rather than onFirstPageLoaded.
        loadFirst(view.getDataCount() > 0);
    }

    @Override
    public void loadMore() {
        loadNext();
    }

    @Override
    protected java.util.Map<String, String> params() {
        java.util.Map<String, String> params = super.params();
        params.put("refreshType", loadType);
        // The city id is read from LocationHelper2 for each request, so a city change takes effect
        // on the next load, including next pages.
        params.put("cityId", LocationHelper2.getCityId());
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

    /**
     * A failed first page reports an unsuccessful load and shows the failure state. A failed next
     * page only ends load-more with hasMore true, so the user can try again.
     */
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
