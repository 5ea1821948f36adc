/*
 * Builds the paged relation requests. Each method asks PersonalCenterApi for one page of PAGE_SIZE
 * items and sends the signed-in reader's id beside the listed user or category. SchedulerUtils'
 * schedulers are applied to each stream.
 */
package relation;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.model.MemberModel;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/**
 * The relations between users: whom a user follows, who follows them, and the member authors of
 * an institution, a page at a time. Answers arrive on the main thread.
 */
public class UserRelationModel {

    /**
     * Also the size FollowPresenter uses to tell a full page from the last one.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * A new service is requested from RetrofitProvider on each call; none is kept here.
     */
    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    public Observable<HttpResult<List<FansAndFollow>>> getFollows(int userId, int page) {
        // The first id is the user whose list this is; the second is the signed-in reader from
        // LoginHelper.
        return api().getFollows(userId, LoginHelper.getUserId(), page, PAGE_SIZE)
                .compose(SchedulerUtils.<HttpResult<List<FansAndFollow>>>applySchedulers());
    }

    public Observable<HttpResult<List<FansAndFollow>>> getFans(int userId, int page) {
        return api().getFans(userId, LoginHelper.getUserId(), page, PAGE_SIZE)
                .compose(SchedulerUtils.<HttpResult<List<FansAndFollow>>>applySchedulers());
    }

    public Observable<HttpResult<MemberModel>> getMembers(int categoryId, int page) {
        return api().getMembers(categoryId, LoginHelper.getUserId(), page, PAGE_SIZE)
                .compose(SchedulerUtils.<HttpResult<MemberModel>>applySchedulers());
    }
}
