/*
 * Loads auto-show blocks page by page and turns each answer into one of four callbacks that each
 * subclass maps onto its view. loadPage builds the parameters from params() and adds the page
 * number. It runs the request on the io scheduler, takes the answer on the main thread and parses
 * the blocks with AutoShowParser. The page field keeps the last page that held blocks, so loadNext
 * asks for the page after it. destroy() disposes every pending request.
 */
package presenter;

import com.google.gson.JsonElement;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.autoshow.AutoShowParser;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The pages of an auto-show list (NewsUrls.AUTO_SHOW): page 1 replaces the list, later pages are
 * added; each presenter tells its page what came. A page with no blocks ends the list.
 */
public abstract class AutoShowPages {

    private final CompositeDisposable requests = new CompositeDisposable();
    private final String source;
    /**
     * Starts at 0, so a loadNext before any load asks for page 1. Any successful first page sets
     * it to 1, even an empty one, and only a later page that held blocks raises it.
     */
    private int page;

    /** source: which list it is ("tab" the home tab, "list" a show's tab, "page" the show page). */
    protected AutoShowPages(String source) {
        this.source = source;
    }

    /** The request's own parameters (the show, the tab value ...). */
    protected Map<String, String> params() {
        // Called once per request; loadPage then adds "page" to the map this returns.
        return NewsService.params("source", source);
    }

    protected void loadPage(final int pageNumber) {
        Map<String, String> params = params();
        params.put("page", String.valueOf(pageNumber));
        requests.add(NewsService.api().getBlocks(NewsUrls.AUTO_SHOW, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<JsonElement>>() {
                    @Override
                    public void accept(HttpResult<JsonElement> result) {
                        // A view that is no longer alive gets nothing, neither data nor failure.
                        if (!isViewAlive()) {
                            return;
                        }
                        // A null answer or one marked unsuccessful counts as a failure. It is
                        // flagged as a first-page failure only when it was for page 1.
                        if (result == null || !result.isSuccess()) {
                            onFailure(pageNumber == 1);
                            return;
                        }
                        List<IAutoShowData> items = AutoShowParser.parse(result.data);
                        if (pageNumber == 1) {
                            page = 1;
                            if (items.isEmpty()) {
                                onNoData();
                            } else {
                                onFirstPage(items);
                            }
                        } else {
                            // An empty later page leaves page unchanged, so the next loadNext asks
                            // for the same number again. For example, with page at 3, an empty
                            // page 4 keeps page at 3 and the next call requests 4 again.
                            if (!items.isEmpty()) {
                                page = pageNumber;
                            }
                            onNextPage(items, !items.isEmpty());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (isViewAlive()) {
                            onFailure(pageNumber == 1);
                        }
                    }
                }));
    }

    protected void loadFirst() {
        loadPage(1);
    }

    protected void loadNext() {
        loadPage(page + 1);
    }

    public void destroy() {
        requests.clear();
    }

    protected abstract boolean isViewAlive();

    protected abstract void onFirstPage(List<IAutoShowData> items);

    /** hasMore: the page held blocks (another may follow). */
    protected abstract void onNextPage(List<IAutoShowData> items, boolean hasMore);

    protected abstract void onNoData();

    protected abstract void onFailure(boolean firstPage);
}
