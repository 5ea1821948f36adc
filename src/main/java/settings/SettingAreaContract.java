package settings;

/**
 * The page that sets the user's area and whether the homepage shows it.
 */
public interface SettingAreaContract {

    interface View {
        void onCitySelected(String cityId, String cityName);

        void showLoading(String msg);

        void hideLoading();

        void setToggleChecked(boolean on);

        void finish();
    }
}
