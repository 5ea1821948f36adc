/*
 * Drives the all-questions list. init and loadFirstPage fetch the reader's own Q&A card and ask
 * the view to request the first page; the view then calls loadQaList with the index and size it
 * wants. Each non-empty page raises the page counter, which the view reads back through getPage. A
 * page shorter than pageSize ends loading more.
 */
package qa;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

import core.BasePresenter;

/**
 * 全部问答列表:读者的我的问答卡片,按页取的问答(每页成功后页码加一)
 */
public class QaAllListPresenter extends BasePresenter {

    private final QaAllListContract.View view;
    /**
     * The next page to ask for. It starts at 1, goes up only after a non-empty page, and goes back
     * to 1 on resetPage or loadFirstPage.
     */
    private int page = 1;

    public QaAllListPresenter(QaAllListContract.View view) {
        this.view = view;
    }

    /**
     * Unlike loadFirstPage, this does not reset page.
     */
    public void init() {
        view.showLoading();
        loadHead();
        view.loadFirstPage();
    }

    private void loadHead() {
        // Errors are ignored, so a failed request leaves the card as it was.
        request(qaApi().summaryHead(params("userId", readerId())), new Callback<QASummaryHeadResp>() {
            @Override
            public void onSuccess(QASummaryHeadResp data) {
                if (view.isActive()) {
                    view.showMyQaCard(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        page = 1;
    }

    /** 重新取第一页(我的问答卡片一并刷新) */
    public void loadFirstPage() {
        // page is reset before the view is asked, so getPage already reads 1 when the view builds
        // its request.
        resetPage();
        loadHead();
        view.loadFirstPage();
    }

    public void loadMore() {
        // Only asks the view; the view supplies the page index when it calls loadQaList.
        view.loadMorePage();
    }

    /**
     * 取第 pageIndex 页;isLoadMore 为追加到列表尾部,否则替换整个列表。tagId 为问题标签(null 不限)
     */
    public void loadQaList(boolean fromCache, final int pageSize, int pageIndex, final boolean isLoadMore, String tagId) {
        // Answers that arrive after the view is gone are dropped by the isActive check.
        request(qaApi().questionList(params("pageIndex", pageIndex, "pageSize", pageSize, "tagId", tagId, "userId", readerId())),
                new Callback<List<SummaryQA>>() {
                    @Override
                    public void onSuccess(List<SummaryQA> data) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A null answer counts as an empty page.
                        int size = data == null ? 0 : data.size();
                        if (isLoadMore) {
                            if (size > 0) {
                                view.appendQaList(data);
                            }
                        } else {
                            // An empty first page shows the empty state, turns load more off and
                            // returns before page or the load-more state are touched.
                            view.finishRefresh();
                            if (size == 0) {
                                view.showEmpty();
                                view.setLoadMoreEnabled(false);
                                return;
                            }
                            view.onLoadSuccess();
                            view.showQaList(data);
                            view.setLoadMoreEnabled(true);
                            view.resetNoMoreData();
                        }
                        // With pageSize 20: a page of 20 raises page and leaves load more open; a
                        // page of 7 raises page and marks no more data; an empty appended page
                        // leaves page as it was and marks no more data.
                        if (size > 0) {
                            page++;
                        }
                        if (size < pageSize) {
                            view.finishLoadMoreWithNoMoreData();
                        } else {
                            view.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A failed appended page keeps the list and page; a failed first page
                        // replaces the list with the error state.
                        if (isLoadMore) {
                            view.onLoadMoreError();
                        } else {
                            view.finishRefresh();
                            view.showError();
                        }
                    }
                });
    }
}
