/*
 * Cache-only variant of the expiring strategy: both methods read only the stored entry and never
 * subscribe to the source, so no remote request happens and an empty or expired cache yields no
 * items. Non-null results from anywhere other than disk pass the filter; disk results pass only
 * inside the expiry window, and an expired one is removed from the store.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheLoader;
import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public final class ExpiringDiskCacheStrategy implements CacheStrategy {
    /**
     * No factory in CacheStrategies passes a value here, so createExpiringDisk always gets this
     * default.
     */
    private long expirySeconds = 86400; // 1 day;

    public ExpiringDiskCacheStrategy() {
    }

    public ExpiringDiskCacheStrategy(long expirySeconds) {
        this.expirySeconds = expirySeconds;
    }

    @Override
    public <T> Observable<CacheResult<T>> getFlowable(final CacheStore cache, final String key, Observable<T> source, Type type) {
        return CacheLoader.loadCache(cache, key, type).filter(new FilterPredicate() {
            @Override
            public boolean test(Object t) throws Exception {
                CacheResult<T> result = (CacheResult<T>) t;
                return isFresh(result, cache, key);
            }
        });
    }

    @Override
    public <T> Flowable<CacheResult<T>> getObservable(final CacheStore cache, final String key, Flowable<T> source, Type type) {
        return CacheLoader.loadCacheStream(cache, key, type).filter(new FilterPredicate() {
            @Override
            public boolean test(Object t) throws Exception {
                CacheResult<T> result = (CacheResult<T>) t;
                return isFresh(result, cache, key);
            }
        });
    }

    private <T> boolean isFresh(@NonNull CacheResult<T> result, CacheStore cache, String key) {
        if (result == null || result.getData() == null) {
            return false;
        }

        if (result.getFrom() == ResultFrom.Disk) {
            // The comparison is >=, so an entry exactly expirySeconds old already counts as
            // expired.
            boolean expired = System.currentTimeMillis() - result.getTimestamp()
                    >= expirySeconds * 1000;
            if (expired) {
                cache.remove(key);
            }
            return !expired;
        }

        return true;
    }
}
