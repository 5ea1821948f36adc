package evaluation;

import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;

/**
 * The review detail page (CarAppraiseDetailActivity) as its presenter (CommentPresenter) sees it.
 */
public interface CommentView {

    /**
     * The answers of the review page's requests, in the order the page asks them: the review, the
     * series' videos, its price card, other reviews of the series with pictures.
     */
    interface CommentViewListener {

        boolean isViewActive();

        /** The review with its author and follow-ups (topicInfo, user); null when there is none. */
        void onTopicLoaded(String tag, ConditionBeen bean);

        void onTopicError(String tag, Throwable e);

        /** The price card could not be read: the page goes on with the other reviews. */
        void onPicTopicError(String tag, Throwable e);

        /** The series' price card (null when the series has none). */
        void onPriceInfoLoaded(String tag, SerialPriceInfoBean bean);

        /** Other reviews of the series with pictures. */
        void onCommentsLoaded(String tag, KobeiListBean bean);

        void onCommentsError(String tag, Throwable e);

        /** Following the author: attentionType 1 following. */
        void onConcernResult(String tag, CarSdConcernBean bean);

        void onConcernError(String tag, Throwable e);

        void onVideosLoaded(String tag, VideoData bean);

        void onVideosError(String tag, Throwable e);

        /** Whether the series has a loan offer in the reader's city: 1 yes, 2 no. */
        void onLoanStateChanged(int state);
    }
}
