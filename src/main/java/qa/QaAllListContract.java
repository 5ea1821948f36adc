/*
 * Lists the calls the all-questions list page takes from QaAllListPresenter. The first page
 * replaces the list and later pages append to it, while the page itself sends the page requests
 * when the presenter asks it to.
 */
package qa;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

/**
 * 全部问答列表页
 */
public interface QaAllListContract {

    interface View {
        /**
         * Checked before any answer is applied to the page.
         */
        boolean isActive();

        void showQaList(List<SummaryQA> qaList);

        void appendQaList(List<SummaryQA> qaList);

        /**
         * Called when a page comes back shorter than the page size asked for.
         */
        void finishLoadMoreWithNoMoreData();

        void finishLoadMore();

        void finishRefresh();

        void resetNoMoreData();

        void setLoadMoreEnabled(boolean enabled);

        /** 我的问答卡片(读者问过或答过才显示) */
        void showMyQaCard(QASummaryHeadResp qaHead);

        void showLoading();

        void onLoadSuccess();

        /** 请求第一页 */
        void loadFirstPage();

        void showEmpty();

        void showError();

        /** 请求下一页 */
        void loadMorePage();

        void onLoadMoreError();
    }
}
