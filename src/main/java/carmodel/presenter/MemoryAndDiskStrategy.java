package carmodel.presenter;

import com.ralvadex.libcommon.filecache.rxcache.CacheLoader;
import com.ralvadex.libcommon.filecache.rxcache.CacheStore;
import com.ralvadex.libcommon.filecache.rxcache.CacheTarget;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.O0000o00;
import io.reactivex.O000Oo0;

import java.lang.reflect.Type;

/**
 * Skips any cache read; always loads from source and passes MemoryAndDisk as the target.
 */
public class MemoryAndDiskStrategy implements CacheStrategy {
    @Override
    public <T> O000Oo0<CacheResult<T>> getFlowable(CacheStore cache, final String key, O000Oo0<T> source, Type type) {
        return CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk);
    }

    @Override
    public <T> DataStream<CacheResult<T>> getObservable(CacheStore cache, final String key, O0000o00<T> source, Type type) {
        return CacheLoader.loadRemote(cache, key, source, CacheTarget.MemoryAndDisk);
    }
}
