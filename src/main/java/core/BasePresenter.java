/*
 * Gives the interaction presenters a shared way to make a Retrofit call. request subscribes on the
 * IO scheduler, delivers on the main thread, and registers the subscription with the holder's add
 * so it can be disposed with the page. The static helpers build the QA and evaluation services and
 * the parameter maps, and readerId supplies the user id those maps use.
 */
package core;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.api.QaApi;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import mvp.DisposableHolder;

/**
 * 互动模块 presenter 的基类:发出请求(后台线程,结果回到主线程),页面销毁时取消
 */
public class BasePresenter extends DisposableHolder {

    /** 请求的结果:成功为信封中的 data,失败为错误(信封失败时为 APIRuntimeError) */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(Throwable e);
    }

    protected static QaApi qaApi() {
        return RetrofitProvider.createService(QaApi.class);
    }

    protected static com.ralvadex.interaction_evaluation.api.EvaluationApi evaluationApi() {
        return RetrofitProvider.createService(com.ralvadex.interaction_evaluation.api.EvaluationApi.class);
    }

    /** 当前读者的 id,未登录为 0 */
    protected static String readerId() {
        int userId = ModelServiceUtil.getUserId();
        // Negative ids are raised to 0; for example, -1 becomes "0".
        return String.valueOf(Math.max(userId, 0));
    }

    /** 参数表:键值成对给出,值为 null 的不放入 */
    protected static Map<String, String> params(Object... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Reads the arguments in pairs; a trailing key with no value is ignored. For example,
        // params("a", 1, "b") gives {a=1}. A later pair with the same key overwrites the earlier
        // one.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
            }
        }
        return map;
    }

    protected <T> void request(Observable<HttpResult<T>> source, final Callback<T> callback) {
        Disposable disposable = source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) {
                        // The callback receives only the envelope's data; the envelope's status is
                        // not read here.
                        callback.onSuccess(result.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
        // Registers the subscription with the holder so it can be disposed with the holder.
        add(disposable);
    }
}
