/*
 * Static entry point for network calls. Setup, session, cache and cookie calls pass straight to
 * HttpClientManager, and service creation goes to RetrofitProvider. request and requestWithCache
 * tell the listener a call is starting, move the observable onto the thread pool via RxSchedulers,
 * and subscribe with consumers that forward data or errors to the listener. Every listener
 * callback is gated by isListenerReady at delivery time, so a listener that stops accepting before
 * the response arrives gets nothing. subscribe skips the listener and hands the composed stream to
 * the caller's Observer.
 */
package carmodel.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.filecache.rxcache.CacheManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.RxSchedulers;
import com.drarono.library.ylog.YLog;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

public class RequestManager {

    public static void init(Application application, boolean inDebug, Interceptor... interceptors) {
        HttpClientManager.init(application, inDebug, interceptors);
    }

    public static void clearSession() {
        HttpClientManager.clearSession();
    }

    public static void clearCache() {
        HttpClientManager.clearCache();
    }

    public static List<FakeCookie> getCookies() {
        return HttpClientManager.getCookies();
    }

    public static <T> T createService(Class<T> service) {
        return RetrofitProvider.createService(service);
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return RetrofitProvider.getRetrofit(baseUrl);
    }

    /**
     * onRequestStart runs on the calling thread before subscribing, and only if the listener is
     * ready. The returned Disposable comes from this subscription.
     */
    public static <T> Disposable request(String tag, Observable<HttpResult<T>> requestObservable, RequestListener listener) {
        if (isListenerReady(listener)) {
            listener.onRequestStart(tag);
        }
        Observable<HttpResult<T>> observable = requestObservable
                .compose(RxSchedulers.<HttpResult<T>>threadPoolTransformer());
        return subscribeRequest(tag, listener, observable);
    }

    /**
     * cacheStrategy must be null or a FlowableCacheStrategy, since it is cast to that type;
     * another kind throws ClassCastException after onRequestStart has already been called. The
     * cache transformer wraps each HttpResult in a CacheResult carrying its key and its source.
     */
    public static <T> Disposable requestWithCache(String tag,
                                                Observable<HttpResult<T>> requestObservable,
                                                RequestListener listener,
                                                @Nullable String cacheKey,
                                                @Nullable Type cacheType,
                                                @Nullable CacheStrategy cacheStrategy) {

        if (isListenerReady(listener)) {
            listener.onRequestStart(tag);
        }

        Observable<HttpResult<T>> observable = requestObservable
                .compose(RxSchedulers.<HttpResult<T>>threadPoolTransformer());

        Observable<CacheResult<HttpResult<T>>> observableCache =
                observable.compose(CacheManager.getInstance()
                        .transformer(cacheKey, cacheType, (FlowableCacheStrategy) cacheStrategy));

        return subscribeCachedRequest(tag, listener, observableCache);

    }


    /**
     * Called before subscribing and again on each delivery, so canReceive is evaluated at the
     * moment a callback would fire.
     */
    private static boolean isListenerReady(RequestListener listener) {
        return listener != null && listener.canReceive();
    }

    @NonNull
    private static <T> Disposable subscribeRequest(String tag,
                                                 RequestListener listener,
                                                 Observable<HttpResult<T>> requestObservable) {

        return requestObservable.subscribe(new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSuccess((HttpResult) o);
            }

            // Only result.data reaches the listener; the HttpResult wrapper and its other fields
            // are not passed on.
            public void handleSuccess(HttpResult<T> result) throws Exception {
                if (isListenerReady(listener)) {
                    listener.onRequestSuccess(tag, result.data);
                }
            }
        }, new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            // Errors are logged even when no listener is ready to receive them.
            public void handleError(Throwable throwable) throws Exception {
                YLog.log(throwable);
                if (isListenerReady(listener)) {
                    listener.onRequestFail(tag, throwable);
                }
            }
        });

    }


    @NonNull
    private static <T> Disposable subscribeCachedRequest(String tag,
                                                       RequestListener listener,
                                                       Observable<CacheResult<HttpResult<T>>> requestObservable) {

        return requestObservable.subscribe(new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSuccess((CacheResult) o);
            }

            // Unlike subscribeRequest, the listener receives the whole CacheResult instead of its
            // data, and a null result is ignored.
            public void handleSuccess(CacheResult<HttpResult<T>> result) throws Exception {
                if (isListenerReady(listener)) {
                    if (result != null) {
                        try {
                            // An exception thrown by the listener is caught here, so it never
                            // reaches the error consumer below; when the value came from disk, its
                            // entry is removed from the cache by its key.
                            listener.onRequestSuccess(tag, result);
                        } catch (Exception e) {
                            ErrorLogger.logError("disk_error", e.getMessage());
                            if (result.getFrom() == ResultFrom.Disk) {
                                //出现异常时当前 disk 缓存有问题，则需要删除掉无效的缓存
                                CacheManager.getInstance().removeCache(result.getKey());
                            }
                        }

                    }
                }
            }
        }, new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) throws Exception {
                YLog.log(throwable);
                if (isListenerReady(listener)) {
                    listener.onRequestFail(tag, throwable);
                }
            }
        });

    }


    /**
     * Same thread-pool composition as request, but with no listener gating and no Disposable
     * returned; the Observer receives one through onSubscribe and must dispose it itself.
     */
    public static <T> void subscribe(String tag,
                                      Observable<HttpResult<T>> requestObservable,
                                      Observer<HttpResult<T>> observer) {
        Observable<HttpResult<T>> observable = requestObservable
                .compose(RxSchedulers.<HttpResult<T>>threadPoolTransformer());
        observable.subscribe(observer);
    }
}
