/*
 * Loads review-ranking pages through RankAppraiseModel, both against ApiUrls.reviewRankingListUrl,
 * and hands each disposable to addDisposable. requestPopularSearchInit passes the filters straight
 * to the model's init call. requestPopularSearch builds the map itself, adds the app version and
 * sends the page number under ApiParams.currentPageParam. loading is only stored here; the caller
 * sets it and reads it.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankAppraiseModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;

/**
 * Review ranking: the first page by filters (cached), further pages uncached.
 */
public class PopularSearchPresenter extends BasePresenter<RequestListener> {
    private final RankAppraiseModel model = RankAppraiseModel.getsInstance();
    private boolean loading;

    public PopularSearchPresenter(RequestListener view) {
        super(view);
    }

    public void requestPopularSearchInit(String tag, String price, String level, String energy, String manu, String pageSize, String pageNum) {
        addDisposable(model.carPopularSearchInit(tag, ApiUrls.reviewRankingListUrl, price, level, energy, manu, pageSize, pageNum, view));
    }

    public void requestPopularSearch(String tag, String price, String level, String energy, String manu, String pageSize, String pageNum) {
        RequestParams2 params = new RequestParams2();
        params.put("priceRange", price);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("pageSize", pageSize);
        // appVer is read from DeviceInfo on each call and is the only key that does not come from
        // an argument.
        params.put("appVer", DeviceInfo.getInstance().getAppVersionName());
        // The page key comes from ApiParams, while every other key here is a literal.
        params.put(ApiParams.currentPageParam, pageNum);
        addDisposable(model.carPopularSearch(tag, ApiUrls.reviewRankingListUrl, params.getParams(), view));
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
