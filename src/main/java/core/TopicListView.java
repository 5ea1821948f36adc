/*
 * Callbacks of the Q&A topic screen; the result and failure callbacks carry the request's tag, and
 * onTopicResult takes either a topic page or a reader's answer state.
 */
package core;

/**
 * 问答话题页
 */
public interface TopicListView {

    interface Callback {
        /** 下一页的问题(AskTopickStateBean) */
        void onMoreTopicResult(Object object, String tag, boolean isRefresh);

        /** 话题与第一页问题(AskTopickStateBean),或读者对某问题的回答状态(AskUserTopick) */
        void onTopicResult(Object object, String tag);

        void onRequestFailed(String tag);

        void onEmpty(String tag);

        boolean isActive();

        void onDataCleared();

        void onLoadingDismissed();
    }
}
