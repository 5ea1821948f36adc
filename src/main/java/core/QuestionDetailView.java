/*
 * Callbacks a question detail screen implements so that a loader can report the start and status
 * of a load, hand over the whole list or one page of answers, bind the question header, and report
 * adopting, praising, deleting and editing. Every list callback carries the request's tag so the
 * screen can tell requests apart.
 */
package core;

import android.view.View;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.Question;

import java.util.List;

/**
 * 问题详情页
 */
public interface QuestionDetailView {

    interface Callback {
        void onPageChanged(int page);

        void onLoadStart();

        /** 0 成功,-1 失败 */
        void onLoadStatus(int status);

        /** 整个列表(问题、图片、来源、回答数、回答、相关问题...) */
        void onAnswerListLoaded(String tag, List<IBaseQuestionDetailBean> beans);

        /** 一页回答:tag 为 loadMoreListTag(追加)或 refreshListTag(替换) */
        void onLoadMoreResult(String tag, List<IBaseQuestionDetailBean> beans, View clickedView);

        void onListRequestDone(String tag, View clickedView);

        /**
         * 问题与提问者;replyCount 回答数(-1 不变),isAnswerOwner 已有采纳的回答,state 审核状态,
         * canEdit 可编辑,hasAnswered 读者已回答,title 问题标题
         */
        void bindQuestion(Question question, User user, int replyCount, boolean isAnswerOwner, int state, boolean canEdit,
                          boolean hasAnswered, String title);

        void onAdoptAnswer(int position);

        /** 点赞失败:该行回答的点赞状态与数目恢复原样 */
        void onPraiseFailed(int position);

        void onDeleteSuccess(String questionId);

        /** 编辑后重新取到的问题部分(问题、图片) */
        void onQuestionReloaded(String tag, List<IBaseQuestionDetailBean> beans);

        void onLoanStateChanged(int loanState);

        /**
         * Whether the screen can still take results; false means results should not be delivered
         * to it.
         */
        boolean isContextValid();

        void onToastMessage(String message);
    }
}
