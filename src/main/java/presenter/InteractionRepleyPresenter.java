/*
 * Requests one user's answers page by page and reports each page or status to the view. page holds
 * the next page to ask for: loadAnswers resets it to 1 and each non-empty response advances it, so
 * loadMore continues where the last load stopped.
 */
package presenter;

import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;

import core.BasePresenter;

/**
 * 一个用户的回答(按页,每条带着它的问题);本人看时包括审核中与未通过的
 */
public class InteractionRepleyPresenter extends BasePresenter {

    public static final int PAGE_SIZE = 20;

    private final InteractionRepleyContract.RepleyView view;
    private int page = 1;

    public InteractionRepleyPresenter(InteractionRepleyContract.RepleyView view) {
        this.view = view;
    }

    /** 第一页;requestType 1 刷新,101 首次 */
    public void loadAnswers(int userId, int requestType) {
        page = 1;
        load(userId, requestType);
    }

    public void loadMore(int userId) {
        load(userId, 2);
    }

    private void load(int userId, final int requestType) {
        view.onRequestStart();
        request(qaApi().userAnswers(params("targetId", userId, "pageIndex", page, "pageSize", PAGE_SIZE, "userId", readerId())),
                new Callback<InteractionReplayBean>() {
                    @Override
                    public void onSuccess(InteractionReplayBean data) {
                        if (!view.isViewAdded()) {
                            return;
                        }
                        // A null body, a null list and an empty list count alike: on a next-page
                        // load they just end loading, otherwise the list shows status 3.
                        boolean empty = data == null || data.list == null || data.list.isEmpty();
                        if (empty) {
                            if (requestType == 2) {
                                view.onLoadMoreComplete();
                            } else {
                                view.onLoadStatus(3);
                            }
                            return;
                        }
                        // Advanced only on a non-empty page, so after an empty or failed load more
                        // the same page is asked for again.
                        page++;
                        view.onAnswersLoaded(data, 0, requestType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!view.isViewAdded()) {
                            return;
                        }
                        if (requestType == 2) {
                            view.onLoadMoreComplete();
                        } else {
                            view.onLoadStatus(2);
                        }
                    }
                });
    }
}
