package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.FootPrintsModel;
import com.ralvadex.carmodel.view.fragment.FootPrintsFragment;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.UserPrefs;

/**
 * The car-model footprints tab (the series the signed-in user looked at, newest first), a page at
 * a time; the first page may come from the cache first (then again from the network).
 */
public class FootPrintsPresenter extends AutoCollector<FootPrintsFragment> {

    /** A cached first page was shown: a failed network answer then keeps it. */
    private boolean cacheLoaded;

    public FootPrintsPresenter(FootPrintsFragment view) {
        super(view);
    }

    public void requestFootPrints(String tag, int page, int pageSize, boolean needCache) {
        if (view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserPrefs.getUserId()));
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        addDisposable(FootPrintsModel.getsInstance().getFootData(tag, params, view, needCache));
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
