/*
 * Loads popularity-ranking pages through RankPopularityModel against ApiUrls.carPopularSearchUrl
 * and hands each disposable to addDisposable. requestPopularSearchInit gives the filters to the
 * model's init call. requestPopularSearch builds the parameter map itself. loading is only stored
 * here.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankPopularityModel;
import com.ralvadex.carmodel.utils.RequestParams2;

/**
 * Popularity ranking: the first page by filters (cached), further pages uncached.
 */
public class RankPopularityPresenter extends BasePresenter<RequestListener> {
    private final RankPopularityModel model = RankPopularityModel.getsInstance();
    private boolean loading;

    public RankPopularityPresenter(RequestListener view) {
        super(view);
    }

    public void requestPopularSearchInit(String tag, String price, String level, String energy, String manu, String size, String pageIndex) {
        addDisposable(model.carPopularSearchInit(tag, ApiUrls.carPopularSearchUrl, price, level, energy, manu, size, pageIndex, view));
    }

    public void requestPopularSearch(String tag, String price, String level, String energy, String manu, String size, String pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("priceRange", price);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        // Paging goes out as size and pageIndex, and no app version is added, unlike
        // PopularSearchPresenter's pageSize, appVer and currentPageParam.
        params.put("size", size);
        params.put("pageIndex", pageIndex);
        addDisposable(model.carPopularSearch(tag, ApiUrls.carPopularSearchUrl, params.getParams(), view));
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
