/*
 * Cache strategy that emits the cache load's results and then the remote load's, whose target is
 * memory and disk, keeping only results that carry data and, for disk results, are younger than
 * the expiry window. Both methods concatenate with delayed errors, so a failed cache read does not
 * stop the remote request, and the error is reported only after the remote load ends. An expired
 * disk entry is removed from the store as it is filtered out.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheLoader;
import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.CacheTarget;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class ExpiringCacheStrategy implements CacheStrategy {
    /**
     * Converted to milliseconds in isFresh, so 86400 gives a window of 86,400,000 ms.
     */
    private long expirySeconds = 86400; // 1 day

    public ExpiringCacheStrategy() {
    }

    public ExpiringCacheStrategy(long expirySeconds) {
        this.expirySeconds = expirySeconds;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Observable<CacheResult<T>> getFlowable(final CacheStore cache, final String key, Observable<T> source, Type type) {
        // The order matters: the remote source is subscribed only after the cache source completes
        // or fails.
        return Observable.concatArrayDelayError(new ObservableSource[]{CacheLoader.loadCache(cache, key, type),
                CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk)}
        ).filter(new FilterPredicate() {
            @Override
            public boolean test(@NonNull Object t) throws Exception {
                CacheResult<T> result = (CacheResult<T>) t;
                return isFresh(result, cache, key);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Flowable<CacheResult<T>> getObservable(final CacheStore cache, final String key, Flowable<T> source, Type type) {
        // Same cache-then-remote order as getFlowable, built for Flowable through the cache stream
        // loader.
        return Flowable.concatDelayError(
                (Iterable) Arrays.asList(new Flowable[]{
                        CacheLoader.loadCacheStream(cache, key, type),
                        CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk)})).filter(new FilterPredicate() {
            @Override
            public boolean test(@NonNull Object t) throws Exception {
                CacheResult<T> result = (CacheResult<T>) t;
                return isFresh(result, cache, key);
            }
        });
    }

    /**
     * Null or data-less results are dropped, and any non-disk result passes; a disk result passes
     * only while now minus its timestamp is below the window, e.g. an entry 90,000,000 ms old
     * against 86,400,000 ms is expired.
     */
    private <T> boolean isFresh(@NonNull CacheResult<T> result, CacheStore cache, String key) {
        if (result == null || result.getData() == null) {
            return false;
        }

        if (result.getFrom() == ResultFrom.Disk) {
            boolean expired = System.currentTimeMillis() - result.getTimestamp()
                    >= expirySeconds * 1000;
            if (expired) {
                // Removing the entry here means a later load will not find the stale value again.
                cache.remove(key);
            }
            return !expired;
        }

        return true;
    }
}
