package feedback;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.model.FeedBackHistory;

import java.util.List;

/**
 * The feedback pages (questions and answers, submitting, the user's threads, one thread) and what
 * FeedBackPresenter tells them.
 */
public interface FeedBackView {

    interface FaqView {
        boolean isAlive();

        void showFaqs(List<FeedBackFAQ> faqs);

        void showError();

        /** The page closes: nothing more is told to it. */
        void release();
    }

    interface Callback {
        boolean isAlive();

        void showLoading();

        void refreshPhotos();

        void onSubmitSuccess(HttpResult<FeedBackHistory> result);

        void onSubmitFailed();

        void onDetailLoaded(FeedBackDetail detail);
    }

    interface HistoryCallback {
        boolean isActive();

        void onHistoryLoaded(List<FeedBackHistory> feedBackHistory);

        void onHistoryFailed();
    }

    interface DetailCallback {
        boolean isActive();

        void onDetailLoaded(FeedBackDetail feedBackDetail);

        void onPhotosChanged();

        void onSubmitStart();

        void onSubmitSuccess(HttpResult<FeedBackHistory> history);

        void onSubmitFailed();
    }
}
