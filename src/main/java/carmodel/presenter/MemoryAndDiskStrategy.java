/*
 * Remote load with caching: both methods skip any stored entry and return CacheLoader.loadRemote
 * with the MemoryAndDisk target, so nothing is emitted from the cache first.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheLoader;
import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.CacheTarget;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class MemoryAndDiskStrategy implements CacheStrategy {
    /**
     * Handles the Observable form; the Flowable form is getObservable below.
     */
    @Override
    public <T> Observable<CacheResult<T>> getFlowable(CacheStore cache, final String key, Observable<T> source, Type type) {
        return CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk);
    }

    @Override
    public <T> Flowable<CacheResult<T>> getObservable(CacheStore cache, final String key, Flowable<T> source, Type type) {
        return CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk);
    }
}
