package publish;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;

/**
 * The first step of writing a review, or a follow-up to one (CarPublishAppraiseNewActivity), as
 * its presenter (PublishPresenter2) sees it.
 */
public interface PublishView2 {

    interface Callback {

        /** The first step's values passed the checks: the page goes on to the second step. */
        void onSubmitNext(String tag, String url);

        /** A check or request failed (an APIRuntimeError carries the server's status). */
        void onRequestError(String key, Throwable e);

        /** The review tags the second step offers. */
        void onTagListLoaded(String tag, TagListBean tagListBean);

        /** The form's texts (the reward line). */
        void onKobeiTextLoaded(String tag, KobeiText collation);

        /** A picture of the batch was uploaded; tag is the batch key plus the picture's index. */
        void onImageUploaded(String tag, PictureUrlBeen image);

        void onImageUploadFailed(String tag, Throwable e);

        /** Whether the reader may review the chosen car, or adds to an earlier review of it. */
        void onPubCheckLoaded(String tag, PubCheckBean pubCheckBean);

        void onPubCheckError(String tag, Throwable e);

        /** The review being edited (with topicInfo). */
        void onTopicConditionLoaded(String tag, ConditionBeen bean);

        void onFetchError(String tag, Throwable e);

        /** An edited follow-up was stored. */
        void onAddKobeiSuccess(String tag, AddKobeiBeen data);

        void onAddKobeiError(String tag, Throwable e);

        /** A new follow-up was stored. */
        void onAddToKobeiSuccess(String tag, AddKobeiBeen data);

        void onAddToKobeiError(String tag, Throwable e);

        void onSaveError(String tag, Throwable e);

        void onDeleteError(String tag, Throwable e);

        /** The follow-up being edited (its texts, pictures, video and review). */
        void onConditionUpdated(String tag, ConditionBeen bean);

        void onCancelError(String tag, Throwable e);

        boolean isViewActive();
    }
}
