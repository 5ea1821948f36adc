package publish;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;

/**
 * The second step of writing a review (CarPublishAppraiseDetailActivity: the texts of the tags,
 * pictures, video) as its presenter (PublishPresenter) sees it.
 */
public interface PublishView {

    interface PublishCallback {

        /** A picture of the batch was uploaded; key is the batch key plus the picture's index. */
        void onUploadSuccess(String key, PictureUrlBeen bean);

        void onUploadFailed(String key, Throwable t);

        /** The review was stored (key: the add or edit request's tag). */
        void onSubmitSuccess(String key, AddKobeiBeen data);

        void onSubmitFailed(String key, Throwable t);

        boolean isAlive();
    }
}
