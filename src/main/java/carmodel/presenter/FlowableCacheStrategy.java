/*
 * Contract for turning a source Observable into an Observable of CacheResult using a store, key
 * and Type.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public interface FlowableCacheStrategy {
    <T> Observable<CacheResult<T>> getFlowable(CacheStore cache, String key, Observable<T> source, Type type);
}
