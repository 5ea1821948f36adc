package bdp;

import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;

/**
 * The car filter of the reviews list (CarAppraiseModelSortActivity) and its presenter.
 */
public interface AppraiseModelSortContract {

    interface Callback {
        /** The cars of the series by model year. */
        void onSuccess(String tag, AppraiseModelSortBean bean);

        void onFailure(String tag, Throwable throwable);

        boolean isAlive();
    }
}
