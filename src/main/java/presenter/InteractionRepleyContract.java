/*
 * Callbacks the answer-list presenter drives for one user's answers.
 */
package presenter;

import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;

/**
 * 一个用户的回答列表
 */
public interface InteractionRepleyContract {

    interface RepleyView {
        /** 一页回答;requestType 1/101 为重新加载(先清空),2 为下一页 */
        void onAnswersLoaded(InteractionReplayBean interactionReplyBean, int type, int requestType);

        /** 2 失败,3 没有回答,其它为成功 */
        void onLoadStatus(int type);

        void showLoading();

        void onLoadMoreComplete();

        boolean isViewAdded();

        /**
         * Called before each page request, whether first page or next.
         */
        void onRequestStart();

        void hideLoading();

        void initPresenter();
    }
}
