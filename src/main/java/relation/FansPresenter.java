package relation;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.FansAndFollow;

import java.util.List;

import io.reactivex.Observable;

/**
 * Pages through a user's fans, the way FollowPresenter pages through the people they follow.
 */
public class FansPresenter extends FollowPresenter {

    public FansPresenter(FansContract.FansView view, UserRelationModel model, int userId) {
        super(view, model, userId);
    }

    @Override
    protected Observable<HttpResult<List<FansAndFollow>>> request(int page) {
        return model.getFans(userId, page);
    }
}
