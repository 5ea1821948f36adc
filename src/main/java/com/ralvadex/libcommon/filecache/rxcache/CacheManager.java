package com.ralvadex.libcommon.filecache.rxcache;

/**
 * The app's answer cache under the name the request code uses; the same cache as RxCacheManager.
 */
public class CacheManager extends RxCacheManager {

    private CacheManager() {
        super(null);
    }
}
