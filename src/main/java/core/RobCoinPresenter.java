/*
 * Drives the welfare centre screen through PersonCenterContract.PersonCenterView. refresh,
 * loadMore and fetchSignData all fetch the same welfare page and differ only in which parts they
 * hand to the view, while sign posts the daily sign-in. Each subscription is added to one
 * CompositeDisposable, and each callback first checks isViewActive so an inactive view gets
 * nothing. The signing flag keeps a second sign request from starting while one is pending.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The welfare centre page: loads the sign-in card, the cover, the activity banners and the task
 * packages, and signs the user in for the day.
 */
public class RobCoinPresenter {

    /** The welfare centre page as the server sends it. */
    public static class WelfarePage {
        public SignTaskData signTask;
        public WelfareCover cover;
        public List<WelfareItem> welfareItems;
        public List<WelfareCenter> centers;
    }

    private final PersonCenterContract.PersonCenterView view;
    /**
     * Holds every request this presenter starts.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from the start of a sign request until it succeeds or fails, whatever the view's state.
     */
    private boolean signing;

    public RobCoinPresenter(PersonCenterContract.PersonCenterView view) {
        this.view = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /** The whole page again. */
    public void refresh() {
        disposables.add(api().getWelfarePage(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<WelfarePage>>applySchedulers())
                .subscribe(result -> {
                    if (!view.isViewActive()) {
                        return;
                    }
                    WelfarePage page = result.data;
                    // A missing page shows the empty state and leaves the loading indicator
                    // untouched; only a present page calls finishLoading(true).
                    if (page == null) {
                        view.showEmpty();
                        return;
                    }
                    view.finishLoading(true);
                    if (page.signTask != null) {
                        // Marks the sign-in data as coming from the server before the view gets
                        // it; fetchSignData does the same.
                        page.signTask.setFromNet(true);
                        view.setSignTaskData(page.signTask);
                    }
                    if (page.cover != null) {
                        view.showCover(page.cover);
                    }
                    // Items and centres are passed as sent, null included.
                    view.showWelfareItems(page.welfareItems);
                    view.showWelfareCenters(page.centers);
                }, error -> {
                    if (view.isViewActive()) {
                        view.finishLoading(false);
                        view.showLoadError();
                    }
                }));
    }

    /** The task packages again, keeping the card. */
    public void loadMore() {
        disposables.add(api().getWelfarePage(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<WelfarePage>>applySchedulers())
                .subscribe(result -> {
                    // Only the task packages (centers) go to the view; the sign card and cover in
                    // the same response are not passed on.
                    if (view.isViewActive() && result.data != null) {
                        view.onWelfareLoaded(result.data.centers);
                        view.finishLoading(true);
                    }
                }, error -> {
                    if (view.isViewActive()) {
                        view.showLoadError();
                    }
                }));
    }

    /** The sign-in card again. */
    public void fetchSignData() {
        disposables.add(api().getWelfarePage(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<WelfarePage>>applySchedulers())
                .subscribe(result -> {
                    // Failures here are dropped and the card keeps its last data.
                    if (view.isViewActive() && result.data != null && result.data.signTask != null) {
                        result.data.signTask.setFromNet(true);
                        view.setSignTaskData(result.data.signTask);
                    }
                }, error -> {
                }));
    }

    public void notifyDataChanged() {
        view.onDataChanged();
    }

    /** Signs the user in for today; one request at a time. */
    public void sign() {
        // Returns without doing anything while a sign request is pending or when no user is logged
        // in.
        if (signing || !LoginHelper.isLoggedIn()) {
            return;
        }
        signing = true;
        // The button stays disabled after a success; only a failure enables it again.
        view.setSignEnabled(false);
        disposables.add(api().sign(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<SignData>>applySchedulers())
                .subscribe(result -> {
                    // Cleared before the view check so a later sign can run even if this screen
                    // went inactive.
                    signing = false;
                    if (!view.isViewActive()) {
                        return;
                    }
                    view.markSigned();
                    view.onSignResult(result.data);
                }, error -> {
                    signing = false;
                    if (view.isViewActive()) {
                        view.setSignEnabled(true);
                    }
                }));
    }
}
