package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.O0000o00;

import java.lang.reflect.Type;

/**
 * Each stream emits CacheResult values for the given key and type.
 */
public interface ObservableCacheStrategy  {
    <T> DataStream<CacheResult<T>> getObservable(CacheStore cache, String key, O0000o00<T> source, Type type);
}
