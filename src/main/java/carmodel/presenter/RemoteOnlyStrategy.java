/*
 * Pass-through strategy: both methods map each source item into a CacheResult marked Remote under
 * the given key, without reading or writing the store. Source errors and completion flow through
 * unchanged.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public final class RemoteOnlyStrategy implements CacheStrategy {
    /**
     * Single shared instance handed out by CacheStrategies.createRemoteOnly; the private
     * constructor stops other instances being created outside this class.
     */
    static final RemoteOnlyStrategy INSTANCE = new RemoteOnlyStrategy();

    private RemoteOnlyStrategy() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Observable<CacheResult<T>> getFlowable(CacheStore cache, final String key, Observable<T> source, Type type) {
        // The mapper works on Object, so each item is cast to T before wrapping.
        return source.map(new ResultMapper() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return toCacheResult((T) o);
            }

            // Builds the result from the key captured from the enclosing method.
            public CacheResult<T> toCacheResult(@NonNull T t) throws Exception {
                return new CacheResult<>(ResultFrom.Remote, key, t);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Flowable<CacheResult<T>> getObservable(final CacheStore cache, final String key, Flowable<T> source, Type type) {
        return source.map(new ResultMapper() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return toCacheResult((T) o);
            }

            public CacheResult<T> toCacheResult(@NonNull final T t) throws Exception {
                return new CacheResult<T>(ResultFrom.Remote, key, t);
            }
        });
    }
}
