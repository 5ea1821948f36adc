package bdp;

import carmodel.presenter.LoginEventTracker;

/**
 * Whether the account pages were reached through a one-tap operator login, and the tracking of
 * what the user does on them.
 */
public class ElaginSettings {

    private static boolean eLogin;
    private static boolean improveInfoELogin;

    public static void setELogin(boolean isELogin) {
        eLogin = isELogin;
    }

    public static void setImproveInfoELogin(boolean isELogin) {
        improveInfoELogin = isELogin;
    }

    public static void reportBack() {
        LoginEventTracker.trackClick(eLogin ? "yijiandenglu_fanhui" : "fanhui");
    }

    public static void reportGiveUp() {
        LoginEventTracker.trackClick(improveInfoELogin ? "yijiandenglu_fangqi" : "fangqi");
    }

    public static void reportSubmit() {
        LoginEventTracker.trackClick(improveInfoELogin ? "yijiandenglu_tijiao" : "tijiao");
    }
}
