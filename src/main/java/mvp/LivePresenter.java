/*
 * Builds the live tab's list on NewsPagePresenter. It adds city, sub-tab value and car series id
 * to each request, and turns each page's outcome into view calls. Every list handed to the view
 * starts with the same sub-tab model, followed by the rooms. Choosing a sub-tab or a car series
 * changes the query state, updates the tab model and reloads the first page. Refresh and a city
 * change also reload, passing whether the view already shows items. The chosen tab's empty flag is
 * set on each first-page outcome.
 */
package mvp;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.net.NewsUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.LocationHelper2;
import presenter.NewsPagePresenter;

/**
 * The live tab's list: a row of sub-tabs (recommended, replays, other cities, new cars, ...) and
 * the rooms of the chosen one, page by page; a sub-tab of car topics narrows to one car series.
 */
public class LivePresenter extends NewsPagePresenter implements LiveContract.Presenter {

    private final LiveContract.LiveView view;
    /**
     * The one sub-tab model put at the head of every list. Its selectedIndex and the chosen tab's
     * fields are changed in place.
     */
    private final LiveChildTabModel tabs = new LiveChildTabModel();
    /**
     * Query state read by params(). It starts at the first sub-tab value and the default car
     * series.
     */
    private int tabValue = LiveChildTabModel.TAB_VALUE[0];
    private int serialId = LiveChildTabModel.DEFAULT_CAR_SERIALID;

    public LivePresenter(LiveContract.LiveView view) {
        super("17");
        this.view = view;
    }

    @Override
    protected String url() {
        return NewsUrls.LIVE_LIST;
    }

    @Override
    protected Map<String, String> params() {
        // Adds to the parent's parameters. cityId is read at each request, so a changed city shows
        // up on the next load with no extra state here.
        Map<String, String> params = super.params();
        params.put("cityId", LocationHelper2.getCityId());
        params.put("tab", String.valueOf(tabValue));
        params.put("serialId", String.valueOf(serialId));
        return params;
    }

    @Override
    public void start() {
        view.showLoading();
        loadFirst(false);
    }

    @Override
    public void refresh() {
        // Passes true only when rows are on screen, so an empty page gets a plain first load.
        loadFirst(view.getNewsCount() > 0);
    }

    @Override
    public void loadMore() {
        loadNext();
    }

    @Override
    public void loadTab(int type, int tabValue) {
        this.tabValue = tabValue;
        // A new sub-tab drops any car series picked under the previous one.
        this.serialId = LiveChildTabModel.DEFAULT_CAR_SERIALID;
        // There is no break, so with duplicate tab values the last match is selected. With no
        // match, selectedIndex keeps its old value.
        for (int i = 0; i < tabs.mChildTabs.size(); i++) {
            if (tabs.mChildTabs.get(i).tabValue == tabValue) {
                tabs.selectedIndex = i;
            }
        }
        loadFirst(true);
    }

    @Override
    public void loadTab(int status, String tag) {
        this.serialId = status;
        // If the index is outside the tab list, only serialId changes before the reload.
        if (tabs.selectedIndex >= 0 && tabs.selectedIndex < tabs.mChildTabs.size()) {
            LiveChildTabModel.LiveChildTabBean tab = tabs.mChildTabs.get(tabs.selectedIndex);
            tab.serialId = status;
            tab.serialName = tag;
        }
        loadFirst(true);
    }

    @Override
    public void onCityChanged() {
        loadFirst(view.getNewsCount() > 0);
    }

    /**
     * A fresh list each time, with the shared tab model at position 0 and the rooms after it.
     */
    private List<INewsData> withTabs(List<INewsData> rooms) {
        List<INewsData> list = new ArrayList<>();
        list.add(tabs);
        list.addAll(rooms);
        return list;
    }

    /**
     * The parent's alive check is answered with the view's network state.
     */
    @Override
    protected boolean isViewAlive() {
        return view.isNetworkConnected();
    }

    @Override
    protected void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore) {
        // The tab is marked non-empty before either call. With refresh true the list goes to
        // onCachedLiveLoaded, otherwise to onLiveListLoaded.
        view.reportUiLoadResult(true);
        markTab(false);
        if (refresh) {
            view.onCachedLiveLoaded(withTabs(items));
        } else {
            view.onLiveListLoaded(withTabs(items));
        }
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNextPage(List<INewsData> items, boolean hasMore) {
        // A later page is also sent with the tab row in front of its rooms.
        view.onMoreLiveLoaded(withTabs(items));
        view.finishLoadMore(hasMore);
    }

    @Override
    protected void onNoData() {
        view.reportUiLoadResult(true);
        markTab(true);
        // Example: switching to a sub-tab with no rooms while 10 rows show gives the view a list
        // holding only the tab row, and load-more is closed. On an empty page the view is asked to
        // fill itself instead.
        if (view.getNewsCount() > 0) {
            // another sub-tab with no rooms: the row stays, with its empty mark
            view.onCachedLiveLoaded(withTabs(new ArrayList<INewsData>()));
            view.finishLoadMore(false);
        } else {
            view.loadIfNeeded();
        }
    }

    @Override
    protected void onFailure(boolean firstPage) {
        // A failed first page asks the view to fill itself only when it shows nothing. A failed
        // later page passes hasMore true, so load-more can be tried again.
        if (firstPage) {
            view.reportUiLoadResult(false);
            if (view.getNewsCount() == 0) {
                view.loadIfNeeded();
            }
        } else {
            view.finishLoadMore(true);
        }
    }

    /**
     * Does nothing when selectedIndex is out of range.
     */
    private void markTab(boolean empty) {
        if (tabs.selectedIndex >= 0 && tabs.selectedIndex < tabs.mChildTabs.size()) {
            tabs.mChildTabs.get(tabs.selectedIndex).isEmpty = empty;
        }
    }
}
