/*
 * The callbacks QaPresenter drives: filling or appending the list, the load-more footer state, the
 * summary head, and the full-page loading, success, empty and error states. QaPresenter checks
 * isContextValid() in each request callback before calling anything else.
 */
package presenter;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

/**
 * 车系的问答列表(带标签筛选的头部)与足迹问答
 */
public interface QaView {

    interface ContextView {
        /**
         * If this returns false, the request callbacks drop their answer and make no other call.
         */
        boolean isContextValid();

        void createPresenter();

        void showQaList(List<SummaryQA> items);

        void appendQaList(List<SummaryQA> items);

        void showSummaryHead(QASummaryHeadResp summaryHead);

        /** 没有更多了 */
        void finishRefreshing();

        void finishLoadmore();

        void resetNoMoreData();

        void setLoadmoreEnabled(boolean enabled);

        void showLoadingState();

        void showLoadSuccess();

        void showEmptyState();

        void showErrorState();

        /** 换标签后没有问题 */
        void showEmptyOrError();

        void finishLoadmoreQuietly();

        void showErrorIfEmpty();
    }
}
