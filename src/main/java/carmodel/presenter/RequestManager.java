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

import io.reactivex.O000Oo0;
import io.reactivex.oooOoO;
import io.reactivex.disposables.O00000Oo;
import okhttp3.O000OOo;
import retrofit2.Retrofit;

public class RequestManager {

    public static void init(Application application, boolean inDebug, O000OOo... interceptors) {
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
     * ready. The returned O00000Oo comes from this subscription.
     */
    public static <T> O00000Oo request(String tag, O000Oo0<HttpResult<T>> requestObservable, CarModelView listener) {
        if (isListenerReady(listener)) {
            listener.onRequestStart(tag);
        }
        O000Oo0<HttpResult<T>> observable = requestObservable
                .O000000o(RxSchedulers.<HttpResult<T>>threadPoolTransformer());
        return subscribeRequest(tag, listener, observable);
    }

    /**
     * cacheStrategy is cast to FlowableCacheStrategy. Any other CacheStrategy type throws
     * ClassCastException here, before onRequestStart's request is subscribed; null passes the
     * cast.
     */
    public static <T> O00000Oo requestWithCache(String tag,
                                                O000Oo0<HttpResult<T>> requestObservable,
                                                CarModelView listener,
                                                @Nullable String cacheKey,
                                                @Nullable Type cacheType,
                                                @Nullable CacheStrategy cacheStrategy) {

        if (isListenerReady(listener)) {
            listener.onRequestStart(tag);
        }

        O000Oo0<HttpResult<T>> observable = requestObservable
                .O000000o(RxSchedulers.<HttpResult<T>>threadPoolTransformer());

        O000Oo0<CacheResult<HttpResult<T>>> observableCache =
                observable.O000000o(CacheManager.getInstance()
                        .transformer(cacheKey, cacheType, (FlowableCacheStrategy) cacheStrategy));

        return subscribeCachedRequest(tag, listener, observableCache);

    }


    /**
     * Callbacks re-check this on every delivery, because the listener may stop receiving between
     * start and result. A null listener means results are dropped.
     */
    private static boolean isListenerReady(CarModelView listener) {
        return listener != null && listener.canReceive();
    }

    @NonNull
    private static <T> O00000Oo subscribeRequest(String tag,
                                                 CarModelView listener,
                                                 O000Oo0<HttpResult<T>> requestObservable) {

        return requestObservable.O00000Oo(new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSuccess((HttpResult) o);
            }

            // Only result.data reaches the listener, not the HttpResult wrapper or its status
            // fields.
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

            public void handleError(Throwable throwable) throws Exception {
                YLog.log(throwable);
                if (isListenerReady(listener)) {
                    listener.onRequestFail(tag, throwable);
                }
            }
        });

    }


    @NonNull
    private static <T> O00000Oo subscribeCachedRequest(String tag,
                                                       CarModelView listener,
                                                       O000Oo0<CacheResult<HttpResult<T>>> requestObservable) {

        return requestObservable.O00000Oo(new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSuccess((CacheResult) o);
            }

            // The cached path hands over the whole CacheResult so the listener can tell disk
            // results from fresh ones. A null result is ignored.
            public void handleSuccess(CacheResult<HttpResult<T>> result) throws Exception {
                if (isListenerReady(listener)) {
                    if (result != null) {
                        try {
                            // If the listener throws while handling a disk result, that cache
                            // entry is removed so the next request does not replay it. A throw on
                            // a non-disk result is only logged.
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
     * No listener checks or start callback here; the observer receives every event itself.
     */
    public static <T> void subscribe2(String tag,
                                      O000Oo0<HttpResult<T>> requestObservable,
                                      oooOoO<HttpResult<T>> observer) {
        O000Oo0<HttpResult<T>> observable = requestObservable
                .O000000o(RxSchedulers.<HttpResult<T>>threadPoolTransformer());
        observable.subscribe(observer);
    }
}
