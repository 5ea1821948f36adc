package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request through the answer cache and hands the results to an observer on the main thread. */
public class CacheHelper {

    public static <T> void load(Observable<T> request, Observer<? super CacheResult<T>> observer, String key,
                                Type type, CacheStrategy strategy) {
        request.subscribeOn(Schedulers.io())
                .compose(RxCacheManager.getInstance().<T>transformer(key, type, strategy))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
