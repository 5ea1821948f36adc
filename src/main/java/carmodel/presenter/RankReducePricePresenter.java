/*
 * Loads price-cut ranking pages through a single model call against
 * ApiUrls.carPriceReduceSearchUrl and hands the disposable to addDisposable. It also holds a
 * cacheLoaded flag for the caller.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankReducePriceModel;

/**
 * Price-cut ranking for a city: a refresh reads through the cache, a further page does not.
 */
public class RankReducePricePresenter extends BasePresenter<RequestListener> {
    private final RankReducePriceModel model = RankReducePriceModel.getsInstance();
    private boolean cacheLoaded;

    public RankReducePricePresenter(RequestListener view) {
        super(view);
    }

    /**
     * useCache is forwarded unchanged, so the caller decides for each request whether the model
     * may read the cache.
     */
    public void loadData(String tag, String cityId, String price, String level, String energy, String manu, String size, String pageIndex, boolean useCache) {
        addDisposable(model.carReducePriceInit(tag, ApiUrls.carPriceReduceSearchUrl, cityId, price, level, energy, manu, size, pageIndex, view, useCache));
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
