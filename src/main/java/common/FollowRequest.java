package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.view.FocusViewWithNet;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/**
 * Follows or unfollows a user for the signed-in user (the friend follow endpoints); answers arrive
 * on the main thread, attentionType giving the follow state after the change.
 */
public class FollowRequest {

    /** follow: true follows userId, false unfollows. */
    public Observable<HttpResult<FollowResultModel>> follow(String userId, boolean follow) {
        return RetrofitProvider.createService(PersonalCenterApi.class)
                .changeAttention(follow ? FiltrateParams.addAttentionUrl : FiltrateParams.cancelAttentionUrl,
                        userId, LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<FollowResultModel>>applySchedulers());
    }

    public void follow(String userId, final FocusViewWithNet.FollowCallback callback) {
        follow(userId, true).subscribe(result -> callback.onSuccess(), error -> callback.onFailure());
    }

    public void cancelFollow(String userId, final FocusViewWithNet.CancelCallback callback) {
        follow(userId, false).subscribe(result -> callback.onSuccess(), error -> callback.onFailure());
    }
}
