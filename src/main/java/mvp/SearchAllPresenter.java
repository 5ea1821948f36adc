/*
 * Runs the tab's searches through the inner Request builder. Each executed Request calls the
 * inherited search(type, page), registers the subscription with addDisposable, and passes the
 * result to showPage. showPage rebuilds or extends the inherited items list and then tells the
 * view what to show.
 */
package mvp;

import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.fast.BaseFastPresenter;
import com.ralvadex.search.fast.FastPageView;

/**
 * The new-car tab of the fast search: the series found for the keyword, page by page.
 */
public class SearchAllPresenter extends BaseFastPresenter {

    private final SearchAllView carView;

    /**
     * The view must be both a FastPageView, for the base class, and a SearchAllView; the same
     * object is kept as carView.
     */
    public <V extends FastPageView & SearchAllView> SearchAllPresenter(V view) {
        super(view);
        this.carView = view;
    }

    public Request newRequest() {
        return new Request();
    }

    /**
     * Page 1 clears items, so a new search starts from nothing, while later pages add to it. Only
     * page 1 can report an empty search; an empty later page still reaches onSearchResult.
     */
    private void showPage(FastResultBean result, int page) {
        carView.showLoadSuccess();
        if (page == 1) {
            items.clear();
        }
        if (result.carData != null) {
            items.addAll(result.carData);
        }
        if (page == 1 && items.isEmpty()) {
            carView.onSearchEmpty();
            return;
        }
        carView.onSearchResult(result);
    }

    /**
     * One page of the search; type says which results are asked for.
     */
    public class Request {
        private int page = 1;
        private int type;

        public Request page(int page) {
            this.page = page;
            return this;
        }

        public Request type(int type) {
            this.type = type;
            return this;
        }

        public void execute() {
            // The page is copied so that calling page() again on this Request before the answer
            // arrives cannot change which page showPage is told it got.
            final int requested = page;
            addDisposable(search(type, requested).subscribe(result -> showPage(result, requested), throwable -> {
                // showLoadSuccess is also called on failure, so the loading state ends before the
                // error is shown.
                carView.showLoadSuccess();
                carView.showNetworkError(throwable);
            }));
        }
    }
}
