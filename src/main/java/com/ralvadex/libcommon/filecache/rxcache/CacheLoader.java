package com.ralvadex.libcommon.filecache.rxcache;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The two sources a cache strategy joins: the kept answer for a key, and the remote answer, kept as
 * it passes.
 */
public final class CacheLoader {

    private CacheLoader() {
    }

    /** Emits the kept answer for key, if there is one, then completes. */
    public static <T> Observable<CacheResult<T>> loadCache(final CacheStore cache, final String key, final Type type) {
        return Observable.defer(new Callable<Observable<CacheResult<T>>>() {
            @Override
            public Observable<CacheResult<T>> call() {
                CacheResult<T> kept = cache.load(key, type);
                return kept == null ? Observable.<CacheResult<T>>empty() : Observable.just(kept);
            }
        });
    }

    public static <T> Flowable<CacheResult<T>> loadCacheStream(CacheStore cache, String key, Type type) {
        return CacheLoader.<T>loadCache(cache, key, type).toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
    }

    /** Each remote answer, kept in the target and emitted as a Remote result. */
    public static <T> Observable<CacheResult<T>> loadRemote(CacheStore cache, String key, Observable<T> source, CacheTarget target) {
        return source.map(CacheLoader.<T>keep(cache, key, target));
    }

    public static <T> Flowable<CacheResult<T>> loadRemote(CacheStore cache, String key, Flowable<T> source, CacheTarget target) {
        return source.map(CacheLoader.<T>keep(cache, key, target));
    }

    private static <T> Function<T, CacheResult<T>> keep(final CacheStore cache, final String key, final CacheTarget target) {
        return new Function<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T value) {
                cache.save(key, value, target);
                return new CacheResult<>(ResultFrom.Remote, key, value, System.currentTimeMillis());
            }
        };
    }
}
