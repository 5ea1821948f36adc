package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.O000Oo0;

import java.lang.reflect.Type;

/**
 * Same contract as ObservableCacheStrategy, for the other stream type.
 */
public interface FlowableCacheStrategy {
    <T> O000Oo0<CacheResult<T>> getFlowable(CacheStore cache, String key, O000Oo0<T> source, Type type);
}
