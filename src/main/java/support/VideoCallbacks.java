package support;

import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;

/** What a video's actions (VideoPresenter) report back to the controls over the video. */
public interface VideoCallbacks {

    interface ActionCallback {
        boolean isActive();

        /** The video's fresh counts and the user's like and follow state. */
        void setVideoDetail(VideoData bean);

        /** praiseRet 1: now liked, 0: no longer liked. */
        void onPraiseResult(InteractionPriseBean bean, int praiseRet);

        /** status 1: the author is followed, 0: not. */
        void onFollowSuccess(int status);

        void enableFollow();

        void onDeleteSuccess(boolean isDeleted, long videoId, int videoPos);

        void onDeleteFailed(long videoId, int videoPos);

        /** A share picture was made (its address), under the share's tag. */
        void onShareImage(String shareFlag, String url);

        void onShareError(String tag);
    }
}
