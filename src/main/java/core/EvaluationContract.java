package core;

import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;

import java.util.List;

/**
 * The reviews list (CarEvaluationFragment) and its presenter (EvaluationPresenter).
 */
public interface EvaluationContract {

    /**
     * What the presenter tells the list. Network answers come first; when a request fails the
     * list falls back to the reviews kept on the device (loadKobeiList), whose answers are the
     * on...Page/More/NoComments/LoadFailed calls.
     */
    interface ItemLongClickListener {

        /** Whether the page can still take answers. */
        boolean isAlive();

        /** The rating head of the series; null when it could not be read. */
        void onRatingLoaded(RatingResultBeen ratingResultBeen);

        /** Asks the list to read its first page again (after the head changed). */
        void loadFirstPage();

        /** A first page of reviews for the chosen tag and car; null when it failed. */
        void onCommentsLoaded(String tag, KobeiListBean kobeiListBean);

        /** The first page failed: the list falls back to the kept reviews. */
        void onCommentsError(String requestTag, Throwable e);

        /** The reader's reviews of the series and the series' first page, read together. */
        void onMyKobeiLoaded(MyKobeiAndKobeiList myKobeiAndKobeiList);

        /** Reading the reader's reviews with the list failed. */
        void onLoadError();

        /** A further page of reviews. */
        void onLoadMoreLoaded(String tag, KobeiListBean kobeiListBean);

        /** A further page failed: the list falls back to the kept reviews. */
        void onLoadMoreCompleted();

        /** One user's reviews (the personal page); null when it failed. */
        void onPraiseListLoaded(String tag, MyKobeiListBean praiseListBean);

        void onPraiseListError();

        /** A page of the footprints (the reviews read before), pageNo 1 first. */
        void onHistoryLoaded(String tag, int pageNo, KobeiListBean historyListBean);

        /** A footprints request ended (after its answer or its failure). */
        void onRequestComplete(String tag);

        /** Following the author of a row changed (status 1 following). */
        void onConcernChanged(int status, String userId, int positon);

        // ---- the kept reviews ----

        /** A further page of kept reviews was shown. */
        void onLoadMoreDone();

        /** There are no further kept reviews. */
        void onLoadMoreFailed();

        /** Neither the network nor the kept reviews gave a first page. */
        void onLoadFailed();

        /** The page has nothing to show. */
        void onShowEmpty();

        /** The series has no reviews. */
        void onNoComments();

        /** Reading further kept reviews stopped on an error. */
        void onLoadMoreStopped();

        /** A further page of kept reviews. */
        void onMoreCommentsLoaded(List<ConditionBeen> list);

        /** A first page of kept reviews (refresh: shown while the network answer is awaited). */
        void onCommentsPageLoaded(boolean refresh, List<ConditionBeen> list);

        void onLoadingSuccess();
    }
}
