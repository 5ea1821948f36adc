/*
 * Fetches car-model group chats from MsgApi and passes the result or the error to GroupListView
 * along with the caller's tag. The subscription goes into the base class's container, so onDestroy
 * disposes it and sets view to null.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.ralvadex.msgcenter.model.MsgApi;
import com.ralvadex.msgcenter.view.GroupListView;

import java.util.List;

import carmodel.presenter.RetrofitProvider;

/**
 * Loads the car-model group chats for GroupListView, answering under the caller's tag.
 */
public class CarModelGroupPresenter extends AiPresenterBase<GroupListView> {

    public CarModelGroupPresenter(GroupListView view) {
        super(view);
    }

    public void loadGroupTag(String tag) {
        addDisposable(RetrofitProvider.createService(MsgApi.class)
                .getCarModelGroups()
                .compose(SchedulerUtils.<HttpResult<List<CarModelGroupModel>>>applySchedulers())
                .subscribe(result -> {
                    // view is null after onDestroy, so it is checked before isViewActive; the same
                    // check guards the error path.
                    if (view != null && view.isViewActive()) {
                        view.onGroupsLoaded(tag, result);
                    }
                }, error -> {
                    if (view != null && view.isViewActive()) {
                        view.onGroupsError(tag);
                    }
                }));
    }

    /** Pull-to-refresh loads the list again. */
    public void refreshGroups(String tag) {
        // Sends the same request again under the given tag.
        loadGroupTag(tag);
    }
}
