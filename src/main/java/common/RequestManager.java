package common;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import carmodel.presenter.CacheStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends the short-video page's requests off the main thread and answers on it. */
public final class RequestManager {

    private RequestManager() {
    }

    public static <T> void request(Observable<T> request, Observer<? super T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** Through the answer cache under key (the kept answer may come first). */
    public static <T> void request(Observable<T> request, Observer<? super CacheResult<T>> observer, String key,
                                   Type type, CacheStrategy strategy) {
        request.subscribeOn(Schedulers.io())
                .compose(RxCacheManager.getInstance().<T>transformer(key, type, strategy))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
