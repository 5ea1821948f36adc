/*
 * Loads safety-ranking pages through a single model call against ApiUrls.ncapSearchUrl, hands the
 * disposable to addDisposable, and keeps a cacheLoaded flag for the caller.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSafetyModel;

/**
 * Safety (crash test) ranking: a refresh reads through the cache, a further page does not.
 */
public class RankSafetyPresenter extends BasePresenter<RequestListener> {
    private final RankSafetyModel model = RankSafetyModel.getsInstance();
    private boolean cacheLoaded;

    public RankSafetyPresenter(RequestListener view) {
        super(view);
    }

    /**
     * cityId, the filters and useCache go to the model unchanged, and results go to the inherited
     * view.
     */
    public void loadData(String tag, String cityId, String price, String level, String energy, String manu, String size, String pageIndex, boolean useCache) {
        addDisposable(model.carSafetySearchInit(tag, ApiUrls.ncapSearchUrl, cityId, price, level, energy, manu, size, pageIndex, view, useCache));
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
