package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.model.MoBean;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.List;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The requests of a user's homepage: the header, recommended users, group chats, the member card,
 * the background picture and the blacklist. Answers arrive on the main thread.
 */
public class PersonalService {

    /** The answer to a blacklist change: blacklistType 1 now blacklisted, 0 not; attentionType the follow state after it. */
    public static class BlacklistResult {
        public int blacklistType;
        public int attentionType;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    public Observable<HttpResult<PersonalInfo>> getPersonalInfo(String userId) {
        return api().getHomepage(userId, LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<PersonalInfo>>applySchedulers());
    }

    public Observable<HttpResult<List<RecommendUser>>> getRecommendUsers(String userId) {
        return api().getRecommendUsers(userId, LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<RecommendUser>>>applySchedulers());
    }

    public Observable<HttpResult<ChatInfo>> getChatInfo(String userId) {
        return api().getChatInfo(userId).compose(SchedulerUtils.<HttpResult<ChatInfo>>applySchedulers());
    }

    public Observable<HttpResult<MoBean>> getMoCard() {
        return api().getMoCard(LoginHelper.getUserId()).compose(SchedulerUtils.<HttpResult<MoBean>>applySchedulers());
    }

    public Observable<HttpResult<String>> uploadBackground(Map<String, Object> params, MultipartBody.Part part) {
        return api().uploadBackground(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(LoginHelper.getUserId())), part)
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers());
    }

    /** black: true blacklists the user, false lifts it. */
    public Observable<HttpResult<BlacklistResult>> setBlacklist(int userId, boolean black) {
        return api().setBlacklist(LoginHelper.getUserId(), userId, black ? 1 : 0)
                .compose(SchedulerUtils.<HttpResult<BlacklistResult>>applySchedulers());
    }
}
