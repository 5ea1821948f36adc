/*
 * Requests a month's new-car list pages for a RequestListener view, both against
 * ApiUrls.newCarListUrl, and hands each returned disposable to addDisposable. requestNewCarList
 * passes the raw filters to the model's init call. requestMoreNewCarList packs them into a
 * parameter map itself. cacheLoaded is only stored here and is set and read by the caller.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.MarketNewCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;

/**
 * New cars of one month (year and month filters): the first page through the cache, further
 * pages uncached.
 */
public class MarketNewCarPresenter extends BasePresenter<RequestListener> {
    private final MarketNewCarModel model = MarketNewCarModel.getsInstance();
    private boolean cacheLoaded;

    public MarketNewCarPresenter(RequestListener view) {
        super(view);
    }

    public void requestNewCarList(String tag, String year, String month, String pageSize, String pageIndex) {
        addDisposable(model.marketNewCarListInit(tag, ApiUrls.newCarListUrl, year, month, pageSize, pageIndex, view));
    }

    public void requestMoreNewCarList(String tag, String year, String month, String pageSize, String pageIndex) {
        RequestParams2 params = new RequestParams2();
        // Keys are written in lower case here (year, month, pagesize, pageindex). On the
        // first-page path the model chooses the keys.
        params.put("year", year);
        params.put("month", month);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);
        addDisposable(model.marketNewCarList(tag, ApiUrls.newCarListUrl, params.getParams(), view));
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
