/*
 * Contract for turning a source Flowable into a Flowable of CacheResult using a store, key and
 * Type.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.Flowable;

import java.lang.reflect.Type;

public interface ObservableCacheStrategy  {
    <T> Flowable<CacheResult<T>> getObservable(CacheStore cache, String key, Flowable<T> source, Type type);
}
