/*
 * Gives the app a single cache, created on the first getInstance call over a CacheStore in the
 * app's cache folder, or with no folder when no Application is set. transformer composes a request
 * with a FlowableCacheStrategy, which receives the store, key, upstream and type. load and save
 * read and write the store only when subscribed, and the remaining methods call the store
 * directly.
 */
package com.ralvadex.libcommon.filecache.rxcache;

import android.app.Application;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import carmodel.presenter.FlowableCacheStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * The app's answer cache (memory and the app's cache folder): a request is composed with
 * transformer(key, type, strategy), which joins kept and remote answers as the strategy says.
 */
public class RxCacheManager {

    private static RxCacheManager instance;

    private final CacheStore store;

    /**
     * Protected so that a subclass can supply its own store.
     */
    protected RxCacheManager(CacheStore store) {
        this.store = store;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized RxCacheManager getInstance() {
        if (instance == null) {
            Application app = LibCommonConfig.getApplication();
            instance = new RxCacheManager(new CacheStore(app == null ? null : new File(app.getCacheDir(), "rxcache")));
        }
        return instance;
    }

    public <T> ObservableTransformer<T, CacheResult<T>> transformer(final String key, final Type type,
                                                                   final FlowableCacheStrategy strategy) {
        return new ObservableTransformer<T, CacheResult<T>>() {
            @Override
            public ObservableSource<CacheResult<T>> apply(Observable<T> upstream) {
                // How kept and remote answers are combined is left entirely to the strategy's
                // getFlowable.
                return strategy.getFlowable(store, key, upstream, type);
            }
        };
    }

    /** The kept answer for key (an error when there is none). */
    public <T> Observable<CacheResult<T>> load(final String key, final Type type) {
        // fromCallable defers the read until subscription; a miss throws, and the subscriber
        // receives that as onError.
        return Observable.fromCallable(new Callable<CacheResult<T>>() {
            @Override
            public CacheResult<T> call() {
                CacheResult<T> kept = store.load(key, type);
                if (kept == null) {
                    throw new IllegalStateException("nothing kept for " + key);
                }
                return kept;
            }
        });
    }

    public <T> Observable<Boolean> save(final String key, final T value) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Always keeps the value in both memory and disk and emits true; a failed file
                // write does not change that result.
                store.save(key, value, CacheTarget.MemoryAndDisk);
                return true;
            }
        });
    }

    public boolean contains(String key) {
        return store.contains(key);
    }

    public boolean containsKey(String key) {
        return store.contains(key);
    }

    public boolean isCached(String key) {
        return store.contains(key);
    }

    /**
     * Checks presence only, just like contains, containsKey and isCached; no age is compared.
     */
    public boolean isValid(String key) {
        return store.contains(key);
    }

    public void removeCache(String key) {
        store.remove(key);
    }

    public void clear() {
        store.clear();
    }
}
