/*
 * Runs the settings page's two requests and hands each result to the UiCallback, but only while
 * that view is set and reports itself alive. Every subscription goes into one CompositeDisposable.
 * detach clears it and drops the view, so answers that arrive afterwards are cancelled or ignored.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The settings page's requests: whether a newer app version exists, and the customer service
 * number.
 */
public class CachePresenter {

    private SettingContract.UiCallback view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CachePresenter(SettingContract.UiCallback view) {
        this.view = view;
    }

    /**
     * Guards every callback: it is false once detach has nulled the view, or once the view reports
     * it is no longer alive.
     */
    private boolean alive() {
        return view != null && view.isAlive();
    }

    public void checkUpgrade(String cityId, int platform, String clientVersion) {
        disposables.add(RetrofitProvider.createService(PersonalCenterApi.class).checkUpgrade(cityId, platform, clientVersion)
                .compose(SchedulerUtils.<HttpResult<AppUpgradeInfo>>applySchedulers())
                .subscribe(result -> {
                    if (alive()) {
                        view.showUpgradeInfo(result.data);
                    }
                }, error -> {
                    if (alive()) {
                        view.onUpgradeError(error);
                    }
                }));
    }

    /**
     * fromUser marks a tap by the user and is passed on with the number. Errors are shown only in
     * that case: an ApiException is shown as itself, and anything else as a network error.
     */
    public void requestCustomerPhone(final boolean fromUser) {
        disposables.add(RetrofitProvider.createService(PersonalCenterApi.class).getCustomerPhone()
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers())
                .subscribe(result -> {
                    if (alive()) {
                        view.setLoading(true);
                        view.onCustomerPhone(result.data, fromUser);
                    }
                }, error -> {
                    if (!alive()) {
                        return;
                    }
                    view.setLoading(true);
                    if (fromUser) {
                        if (error instanceof ApiException) {
                            view.showError(error);
                        } else {
                            view.showNetError();
                        }
                    }
                }));
    }

    /**
     * Clearing disposes pending requests, and nulling the view makes alive() false for any
     * callback still queued.
     */
    public void detach() {
        disposables.clear();
        view = null;
    }
}
