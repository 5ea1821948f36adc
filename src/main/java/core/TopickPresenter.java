/*
 * Loads a Q&A topic with its questions page by page and asks whether the reader has answered a
 * question, reporting through TopicListView.Callback. The page field is shared: loadTopic resets
 * it to 1 and moves it on after a successful first page, and loadMore asks for the current page
 * and moves on only when rows came back.
 */
package core;

import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskUserTopick;

/**
 * 问答话题:话题与其问题(按页),读者是否已回答某个问题
 */
public class TopickPresenter extends BasePresenter {

    /**
     * The load methods take their page size as an argument instead of this value.
     */
    public static final int PAGE_SIZE = 15;

    private final TopicListView.Callback view;
    /**
     * Next page to ask for; 1 before any load.
     */
    private int page = 1;

    public TopickPresenter(TopicListView.Callback view) {
        this.view = view;
    }

    /** 话题与第一页问题;sourceType 0 普通话题,1 悬赏话题 */
    public void loadTopic(final String tag, long topicId, int pageSize, String sourceType) {
        page = 1;
        request(qaApi().topic(params("topicId", topicId, "pageIndex", page, "pageSize", pageSize, "type", sourceType,
                "userId", readerId())), new Callback<AskTopickStateBean>() {
            @Override
            public void onSuccess(AskTopickStateBean data) {
                if (!view.isActive()) {
                    return;
                }
                // A response without a topic counts as empty, and page is not advanced.
                if (data == null || data.topic == null) {
                    view.onEmpty(tag);
                    return;
                }
                page++;
                view.onTopicResult(data, tag);
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    view.onRequestFailed(tag);
                }
            }
        });
    }

    public void loadMore(final String tag, long topicId, int pageSize, String sourceType) {
        request(qaApi().topic(params("topicId", topicId, "pageIndex", page, "pageSize", pageSize, "type", sourceType,
                "userId", readerId())), new Callback<AskTopickStateBean>() {
            @Override
            public void onSuccess(AskTopickStateBean data) {
                if (!view.isActive()) {
                    return;
                }
                // Example: after loadTopic page is 2; a page of 15 rows moves it to 3, while an
                // empty list leaves it at 2 so the next call asks for page 2 again.
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    page++;
                }
                // A null response becomes an empty bean, so the view never gets null; isRefresh is
                // always false here.
                view.onMoreTopicResult(data == null ? new AskTopickStateBean() : data, tag, false);
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    view.onRequestFailed(tag);
                }
            }
        });
    }

    /** 读者是否已回答问题;tag 里带着行的位置 */
    public void loadAnswerState(final String tag, int questionId) {
        request(qaApi().answerState(params("questionId", questionId, "userId", readerId())), new Callback<AskUserTopick>() {
            @Override
            public void onSuccess(AskUserTopick data) {
                if (view.isActive()) {
                    // Replaced by an empty AskUserTopick when null, so the view never gets null.
                    view.onTopicResult(data == null ? new AskUserTopick() : data, tag);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    view.onRequestFailed(tag);
                }
            }
        });
    }
}
