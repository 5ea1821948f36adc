package common;

import com.ralvadex.personalcenter.model.AppUpgradeInfo;

/**
 * The settings page and what CachePresenter tells it.
 */
public interface SettingContract {

    interface UiCallback {
        boolean isAlive();

        /** A newer version, or null when the app is up to date. */
        void showUpgradeInfo(AppUpgradeInfo appUpgradeInfo);

        void onUpgradeError(Throwable e);

        /** The customer service number; fromUser when the user asked to call it. */
        void onCustomerPhone(String phone, boolean fromUser);

        void showError(Throwable throwable);

        void showNetError();

        void showMessage(String message);

        void setLoading(boolean finished);
    }
}
