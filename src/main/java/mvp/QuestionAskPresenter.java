/*
 * Pages through a user's questions with a page counter. The counter starts at 1, resets on
 * loadQuestions, and moves on only after a non-empty page. Each request sends the target user,
 * page, fixed size and the reader's id. Answers that arrive after the view detaches are dropped.
 * For empty and failed answers, the next-page load (type 2) and a reload get different view calls.
 */
package mvp;

import com.ralvadex.libinteraction_qa.model.InteractionAskBean;

import core.BasePresenter;

/**
 * 一个用户的提问(按页);本人看时包括审核中与未通过的
 */
public class QuestionAskPresenter extends BasePresenter {

    public static final int PAGE_SIZE = 20;

    private final QuestionAskContract.AskView view;
    /**
     * Next page to request. It rises after each non-empty answer; after pages 1 and 2 succeed it
     * is 3.
     */
    private int page = 1;

    public QuestionAskPresenter(QuestionAskContract.AskView view) {
        this.view = view;
    }

    /** 第一页;loadType 1 刷新,101 首次 */
    public void loadQuestions(int userId, int loadType) {
        // Reset before loading, so a refresh starts at page 1 even after load-more moved the
        // counter on.
        page = 1;
        load(userId, loadType);
    }

    public void loadMoreQuestions(int userId) {
        load(userId, 2);
    }

    private void load(int userId, final int loadType) {
        request(qaApi().userQuestions(params("targetId", userId, "pageIndex", page, "pageSize", PAGE_SIZE, "userId", readerId())),
                new Callback<InteractionAskBean>() {
                    @Override
                    public void onSuccess(InteractionAskBean data) {
                        if (!view.isAttached()) {
                            return;
                        }
                        // A null bean, a null list or an empty list all count as empty.
                        boolean empty = data == null || data.list == null || data.list.isEmpty();
                        if (empty) {
                            // An empty next page only turns off load-more. An empty reload reports
                            // status 3.
                            if (loadType == 2) {
                                view.setHasMore(false);
                            } else {
                                view.onLoadStatus(3);
                            }
                            return;
                        }
                        // The page advances before delivery. action is always 0 here.
                        page++;
                        view.onDataLoaded(data, 0, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!view.isAttached()) {
                            return;
                        }
                        // A failed next page ends load-more; a failed reload reports status 2.
                        // page is unchanged, so the same page is asked for again.
                        if (loadType == 2) {
                            view.onLoadMoreComplete();
                        } else {
                            view.onLoadStatus(2);
                        }
                    }
                });
    }
}
