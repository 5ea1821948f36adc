package account;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;

import carmodel.presenter.UserPrefs;

/** The signed-in user's stored phone and the caches built for the old one. */
public final class UserSession {

    private UserSession() {
    }

    /** The phone the account is bound to now. */
    public static void saveMobile(String mobile) {
        UserPrefs.setMobile(mobile == null ? "" : mobile);
        UserPrefs.commitPrefs();
    }

    /** Drops cached answers made for the account before the change. */
    public static void clear() {
        RxCacheManager.getInstance().clear();
    }
}
