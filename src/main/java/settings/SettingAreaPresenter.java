/*
 * Saves and reads the user's area settings through the personal-center API. start reads the
 * homepage record to set the toggle. updateCity saves the area, then reports the city to the view,
 * and updateToggle saves only the show flag. Each call builds a fresh service via RetrofitProvider
 * and applies the shared schedulers before subscribing.
 */
package settings;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;

/**
 * Reads and saves the user's area and whether the homepage shows it (the user's homepage header
 * holds both).
 */
public class SettingAreaPresenter {

    private final SettingAreaContract.View view;

    public SettingAreaPresenter(SettingAreaContract.View view) {
        this.view = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /** Shows whether the area is shown now. */
    public void start() {
        // The user id goes as a string in the first argument and unchanged in the second. A null
        // data or any error leaves the toggle as it was.
        api().getHomepage(String.valueOf(LoginHelper.getUserId()), LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<PersonalInfo>>applySchedulers())
                .subscribe(result -> {
                    if (result.data != null) {
                        view.setToggleChecked(result.data.showLocation());
                    }
                }, error -> {
                });
    }

    public void updateCity(final String cityId, final String cityName) {
        // Loading is shown before the request and hidden in both outcomes.
        view.showLoading("正在保存");
        // Passes null for the show flag, while updateToggle passes nulls for the city. Each call
        // carries only its own change.
        api().setArea(LoginHelper.getUserId(), cityId, cityName, null)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    view.hideLoading();
                    // The view hears of the city only after the request succeeds, with the values
                    // this call was given.
                    view.onCitySelected(cityId, cityName);
                }, error -> {
                    view.hideLoading();
                    ToastUtils.show(error.getMessage());
                });
    }

    public void updateToggle(boolean show) {
        // true becomes 1 and false becomes 0. Success changes nothing on the view, and a failure
        // only toasts the error without resetting the toggle.
        api().setArea(LoginHelper.getUserId(), null, null, show ? 1 : 0)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                }, error -> {
                    ToastUtils.show(error.getMessage());
                });
    }
}
