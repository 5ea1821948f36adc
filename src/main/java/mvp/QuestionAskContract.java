/*
 * Callbacks the user's-questions list gets from its presenter: pages, load status, refresh and
 * load-more completion, and whether more pages follow. isAttached lets the presenter drop answers
 * that arrive too late.
 */
package mvp;

import com.ralvadex.libinteraction_qa.model.InteractionAskBean;

/**
 * 一个用户的提问列表
 */
public interface QuestionAskContract {

    interface AskView {
        /** 一页问题;loadType 1/101 为重新加载(先清空),2 为下一页 */
        void onDataLoaded(InteractionAskBean bean, int action, int loadType);

        /** 2 失败,3 没有提问,其它为成功 */
        void onLoadStatus(int status);

        boolean isAttached();

        void createPresenter();

        void onCleared();

        void onRefreshComplete();

        void onLoadMoreComplete();

        void setHasMore(boolean hasMore);
    }
}
