/*
 * Static factories for CacheStrategy: each call builds a new object, except remote-only, which
 * returns one shared instance.
 */
package carmodel.presenter;

public final class CacheStrategies {

    public static CacheStrategy createMemoryAndDisk() {
        return new MemoryAndDiskStrategy();
    }

    public static CacheStrategy createExpiringDisk() {
        return new ExpiringDiskCacheStrategy();
    }

    /**
     * Uses the no-argument constructor, so the expiry window is 86400 seconds.
     */
    public static CacheStrategy createExpiringMemoryAndDisk() {
        return new ExpiringCacheStrategy();
    }

    public static CacheStrategy createExpiring(long seconds) {
        return new ExpiringCacheStrategy(seconds);
    }

    public static CacheStrategy createRemoteOnly() {
        return RemoteOnlyStrategy.INSTANCE;
    }
}
