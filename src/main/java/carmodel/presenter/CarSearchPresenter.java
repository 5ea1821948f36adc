package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSalesModel;
import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

/**
 * Sales ranking: the first page by month and filters (cached), further pages uncached.
 */
public class CarSearchPresenter extends BasePresenter<RequestListener> {
    private final RankSalesModel model = RankSalesModel.getsInstance();
    private boolean hasCachedData;
    private Disposable searchDisposable;

    public CarSearchPresenter(RequestListener view) {
        super(view);
    }

    public void searchCarSales(String tag, String date, String priceRange, String level, String energy, String manu, String size, String pageIndex) {
        // Only the latest first-page search may report to the view: one still running for earlier
        // filters is cancelled, so its late answer can't replace the list of the filters now chosen.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        searchDisposable = model.carSaleSearchInit(tag, ApiUrls.carSaleSearchUrl, date, priceRange, level, energy, manu, size, pageIndex, view);
        addDisposable(searchDisposable);
    }

    public void loadMoreCarSales(String tag, String date, String priceRange, String level, String energy, String manu, String size, String pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("date", date);
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("size", size);
        params.put("pageIndex", pageIndex);
        addDisposable(model.carSaleSearch(tag, ApiUrls.carSaleSearchUrl, params.getParams(), view));
    }

    public boolean hasCachedData() {
        return hasCachedData;
    }

    public void setHasCachedData(boolean hasCachedData) {
        this.hasCachedData = hasCachedData;
    }
}
