/*
 * Builds one service instance from the given interface class and offers cancellation for Retrofit
 * calls and Rx disposables.
 */
package carmodel.presenter;

import retrofit2.Call;

public abstract class BaseModel<T> {
    /**
     * 接口对应的实例
     */
    protected final T instance;


    public BaseModel(Class<T> serviceClass) {
        instance = RetrofitProvider.createService(serviceClass);
    }

    /**
     * 取消早期请求
     *
     * @param call 正在执行的请求
     */
    public void cancelCall(Call call) {
        // A null call is ignored, so callers can pass a request that was never started.
        if (call != null) {
            call.cancel();
        }
    }

    public void cancelCall(io.reactivex.disposables.Disposable call) {
        if (call != null) {
            call.dispose();
        }
    }

}
