package support;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor ROM the device runs, for the cast service's keep-alive and permission choices:
 * the vendors' ROMs stop background services unless a foreground notification shows, and some
 * grant the phone state or notifications differently.
 */
public final class RomChecker {

    private RomChecker() {
    }

    private static boolean maker(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeepAliveRom() {
        return maker("xiaomi", "redmi");
    }

    public static boolean isBackgroundLimitedRom() {
        return maker("huawei", "honor");
    }

    public static boolean isPowerSavingRom() {
        return maker("oppo", "realme", "oneplus");
    }

    public static boolean isStrictBackgroundRom() {
        return maker("vivo", "iqoo");
    }

    public static boolean isPhoneStateExemptRom() {
        return maker("meizu");
    }

    public static boolean isPermissionFreeRom() {
        return maker("smartisan");
    }

    public static boolean isNotificationRestrictedRom() {
        return maker("vivo", "iqoo");
    }
}
