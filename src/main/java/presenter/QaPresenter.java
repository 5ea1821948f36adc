/*
 * Loads a car series' Q&A or, when qaType is 1, only the questions whose askerId is readerId().
 * For any other qaType, loadData also fetches the summary head alongside the first page. Filters
 * come from serialId, masterId, carId and the current tagId. One page counter is shared:
 * loadFirstPage resets it to 1, every non-empty answer advances it, and list() reads it when the
 * request is built, so loadMore asks for the page after the last one received. Every request
 * callback checks view.isContextValid() before touching the view, so answers that arrive after the
 * page is gone are dropped.
 */
package presenter;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

import core.BasePresenter;

/**
 * 车系问答(qaType 0):头部(我的问答卡片、标签与环形图)与按标签筛的问题;足迹问答(qaType 1):读者问过的问题
 */
public class QaPresenter extends BasePresenter {

    /**
     * A page shorter than this is taken as the last one, and the view is told there is no more.
     */
    public static final int PAGE_SIZE = 20;

    private final QaView.ContextView view;
    private final int masterId;
    private final int serialId;
    private final int carId;
    private final int qaType;
    private int tagId;
    /**
     * The next page index to request. It starts at 1, loadFirstPage resets it, and it only
     * advances when a page with data arrives.
     */
    private int page = 1;

    public QaPresenter(QaView.ContextView view, int masterId, int serialId, int carId, int qaType) {
        this.view = view;
        this.masterId = masterId;
        this.serialId = serialId;
        this.carId = carId;
        this.qaType = qaType;
    }

    public void loadData() {
        view.showLoadingState();
        // The head is only asked for outside footprint mode. Its errors are ignored, so the list
        // still loads without a head.
        if (qaType != 1) {
            request(qaApi().summaryHead(params("serialId", serialId, "userId", readerId())), new Callback<QASummaryHeadResp>() {
                @Override
                public void onSuccess(QASummaryHeadResp data) {
                    if (view.isContextValid()) {
                        view.showSummaryHead(data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        // The list request runs alongside the head request, and only the list callbacks end the
        // loading state.
        loadFirstPage(false);
    }

    public void refresh() {
        loadFirstPage(false);
    }

    /** 换标签:从第一页重新取 */
    public void selectTag(int tagId, int position) {
        // Stored before the reload because list() reads tagId when it builds the request; the
        // position argument is not read here.
        this.tagId = tagId;
        loadFirstPage(true);
    }

    /**
     * tagChanged decides which empty or error view appears, so a tag switch that finds nothing
     * gets its own empty view instead of the full-page empty state.
     */
    private void loadFirstPage(final boolean tagChanged) {
        // Reset before list() is called, so the request is built with pageIndex 1.
        page = 1;
        request(list(), new Callback<List<SummaryQA>>() {
            @Override
            public void onSuccess(List<SummaryQA> data) {
                if (!view.isContextValid()) {
                    return;
                }
                view.showLoadSuccess();
                if (data == null || data.isEmpty()) {
                    view.setLoadmoreEnabled(false);
                    if (tagChanged) {
                        view.showEmptyOrError();
                    } else {
                        view.showEmptyState();
                    }
                    return;
                }
                // After a first page with data, page becomes 2, which is the page loadMore will
                // ask for.
                page++;
                view.showQaList(data);
                view.resetNoMoreData();
                view.setLoadmoreEnabled(true);
                // For example, 12 items is fewer than 20, so finishRefreshing marks the list as
                // having no more.
                if (data.size() < PAGE_SIZE) {
                    view.finishRefreshing();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!view.isContextValid()) {
                    return;
                }
                view.finishLoadmoreQuietly();
                if (tagChanged) {
                    view.showErrorIfEmpty();
                } else {
                    view.showErrorState();
                }
            }
        });
    }

    public void loadMore() {
        request(list(), new Callback<List<SummaryQA>>() {
            @Override
            public void onSuccess(List<SummaryQA> data) {
                if (!view.isContextValid()) {
                    return;
                }
                // An empty page ends load-more without advancing page.
                if (data == null || data.isEmpty()) {
                    view.finishRefreshing();
                    return;
                }
                // page only advances on data, so after a failed loadMore the next call asks for
                // the same page again.
                page++;
                view.appendQaList(data);
                if (data.size() < PAGE_SIZE) {
                    view.finishRefreshing();
                } else {
                    view.finishLoadmore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isContextValid()) {
                    view.finishLoadmoreQuietly();
                }
            }
        });
    }

    /**
     * Built at call time from the current page and tagId. Ids of 0 or below are passed as null
     * instead, so carId 0 becomes "carId", null.
     */
    private io.reactivex.Observable<com.ralvadex.libcommon.net.model.HttpResult<List<SummaryQA>>> list() {
        if (qaType == 1) {
            return qaApi().questionList(params("askerId", readerId(), "pageIndex", page, "pageSize", PAGE_SIZE, "userId", readerId()));
        }
        return qaApi().questionList(params("serialId", serialId > 0 ? serialId : null, "masterId", masterId > 0 ? masterId : null,
                "carId", carId > 0 ? carId : null, "tagId", tagId > 0 ? tagId : null,
                "pageIndex", page, "pageSize", PAGE_SIZE, "userId", readerId()));
    }
}
