/*
 * Requests one page through the base class's search() and builds the shared items list from it.
 * Page 1 clears items, then adds the brand data, the series data (only when it has carData), the
 * car list and the content. Later pages only append content. Both the success path and the error
 * path end load-more first.
 */
package presenter;

import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.fast.BaseFastPresenter;
import com.ralvadex.search.fast.FastPageView;

/**
 * The "all" tab of the fast search: the brand, the series card, the series found and the content,
 * in that order on the first page; further pages add content.
 */
public class SearchAllPresenter extends BaseFastPresenter {

    private final SearchAllView allView;

    public <V extends FastPageView & SearchAllView> SearchAllPresenter(V view) {
        super(view);
        this.allView = view;
    }

    public void requestData(int type, final int page) {
        addDisposable(search(type, page).subscribe(result -> showPage(result, page), throwable -> {
            allView.finishLoadMore();
            allView.showRequestError(throwable);
        }));
    }

    private void showPage(FastResultBean result, int page) {
        allView.finishLoadMore();
        if (page == 1) {
            // items is cleared only on page 1, so later pages add to what is already shown.
            items.clear();
            if (result.masterData != null) {
                items.add(result.masterData);
            }
            if (result.serialData != null && result.serialData.carData != null) {
                items.add(result.serialData);
            }
            SearchCarListBean carList = result.getCarList();
            if (carList != null) {
                items.add(carList);
            }
        }
        if (result.informationData != null) {
            items.addAll(result.informationData);
        }
        // "No result" only applies to page 1; an empty later page still goes to showResult.
        if (page == 1 && items.isEmpty()) {
            allView.showNoResult();
            return;
        }
        allView.showResult(result);
    }
}
