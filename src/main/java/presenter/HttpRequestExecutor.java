package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.base.ApiCallback;

import io.reactivex.Observable;

/** Runs a request off the main thread and hands its answer to the page's callback. */
public class HttpRequestExecutor<T> {

    private final ApiCallback<T> callback;

    public HttpRequestExecutor(ApiCallback<T> callback) {
        this.callback = callback;
    }

    /** tag names the request in logs. */
    public void execute(String tag, Observable<HttpResult<T>> request) {
        request.compose(SchedulerUtils.<HttpResult<T>>applySchedulers()).subscribe(result -> {
            if (callback != null && callback.isHostAlive()) {
                callback.onSuccess(result == null ? null : result.data);
            }
        }, e -> {
            if (callback != null && callback.isHostAlive()) {
                callback.onFailure(e);
            }
        });
    }
}
