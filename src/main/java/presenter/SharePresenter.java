/*
 * Fetches the invite text for the signed-in user through PersonalCenterApi on the schedulers from
 * applySchedulers. It then hands the text, a load failure, a server message or a network error to
 * the callback. The subscription is kept so detach can dispose it. Each answer is dropped when
 * callback.isAlive() is false.
 */
package presenter;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;

/** Loads the invite text the invite page shares (by SMS or a share channel). */
public class SharePresenter {

    private final ShareDialog.ShareCallback callback;
    /**
     * Only the latest subscription is kept; calling loadShareContent again replaces it without
     * disposing the earlier one.
     */
    private io.reactivex.disposables.Disposable request;

    public SharePresenter(ShareDialog.ShareCallback callback) {
        this.callback = callback;
    }

    public void loadShareContent() {
        request = RetrofitProvider.createService(PersonalCenterApi.class).getInviteText(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers())
                .subscribe(result -> {
                    if (!callback.isAlive()) {
                        return;
                    }
                    // A missing result or empty text counts as a load failure.
                    if (result == null || TextUtils.isEmpty(result.data)) {
                        callback.showLoadFailure();
                    } else {
                        callback.setShareContent(result.data);
                    }
                }, e -> {
                    if (!callback.isAlive()) {
                        return;
                    }
                    // A server error that has a message shows that message; any other failure
                    // shows the network error.
                    if (e instanceof YCCallAdapter.APIRuntimeError && !TextUtils.isEmpty(e.getMessage())) {
                        callback.showMessage(e.getMessage());
                    } else {
                        callback.showNetError();
                    }
                });
    }

    /** The page is gone: the running request's answer is dropped. */
    public void detach() {
        // request is null until loadShareContent has run.
        if (request != null) {
            request.dispose();
        }
    }
}
