package core;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CacheStrategy;

/** How the short-video lists use the answer cache. */
public final class CachePolicy {

    private CachePolicy() {
    }

    /** A first page: the kept answer (if fresh) first, then the server's, which is kept. */
    public static CacheStrategy firstPage() {
        return CacheStrategies.createExpiringMemoryAndDisk();
    }

    /** Later pages: only the server's answer (kept too). */
    public static CacheStrategy otherPages() {
        return CacheStrategies.createMemoryAndDisk();
    }

    /** The kept answer while younger than ms, then the server's. */
    public static CacheStrategy expireAfter(long ms) {
        return CacheStrategies.createExpiring(Math.max(1, ms / 1000));
    }
}
