/*
 * Sends each request for the user from LoginHelper through PersonalCenterApi and
 * SchedulerUtils.applySchedulers, and keeps each Disposable in one CompositeDisposable. Results
 * and errors reach the view only while alive() holds. detach cancels whatever is pending and drops
 * the view, after which every callback is skipped.
 */
package bind;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.List;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Lists, binds and unbinds the social accounts of the signed-in user. A bind fails with status 202
 * when the platform account already belongs to another user.
 */
public class ThirdBindPresenter {

    public static final int STATUS_ALREADY_BOUND = 202;

    private BindContract.BindView2 view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ThirdBindPresenter(BindContract.BindView2 view) {
        this.view = view;
    }

    /**
     * Each request gets its service afresh from RetrofitProvider.
     */
    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    private boolean alive() {
        return view != null && view.isAlive();
    }

    /**
     * Checked in order: an APIRuntimeError with status 202 goes to onAlreadyBound, an ApiException
     * shows the server's message, and anything else shows the network error. An APIRuntimeError
     * with another status goes on to the ApiException test.
     */
    private void onError(Throwable error) {
        if (!alive()) {
            return;
        }
        if (error instanceof YCCallAdapter.APIRuntimeError && ((YCCallAdapter.APIRuntimeError) error).getStatus() == STATUS_ALREADY_BOUND) {
            view.onAlreadyBound(error.getMessage());
        } else if (error instanceof ApiException) {
            view.showErrorMessage(error.getMessage());
        } else {
            view.showNetError();
        }
    }

    public void loadBindings() {
        disposables.add(api().getBindings(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<String>>>applySchedulers())
                .subscribe(result -> {
                    if (alive()) {
                        view.restoreBindings(result.data);
                    }
                }, this::onError));
    }

    /** data: what the platform's authorization answered (its uid / openid and name). */
    public void bind(final int type, Map<String, String> data) {
        // "uid" is preferred over "openid". Null data, or neither key present, sends a null
        // openId.
        String openId = data == null ? null : (data.get("uid") != null ? data.get("uid") : data.get("openid"));
        String name = data == null ? null : data.get("name");
        disposables.add(api().bindThird(LoginHelper.getUserId(), type, openId, name)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (alive()) {
                        view.onBindSuccess(type);
                    }
                }, this::onError));
    }

    public void unbind(final int type) {
        disposables.add(api().unbindThird(LoginHelper.getUserId(), type)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (alive()) {
                        view.onUnbindSuccess(type);
                    }
                }, this::onError));
    }

    public void detach() {
        // clear disposes the pending requests but leaves the container usable. With view null,
        // alive() is false from here on.
        disposables.clear();
        view = null;
    }
}
