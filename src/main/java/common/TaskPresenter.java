/*
 * Sends the welfare centre's task requests for the logged-in user through a PersonalCenterApi
 * service. Each result goes to whichever view the presenter was built with. Every call runs
 * through SchedulerUtils' schedulers and checks that the view is still active or alive first, so
 * answers that arrive after the page has gone are dropped. openTask turns the error status into
 * the owner or member dialog, openPackage also refreshes the previous item, and takeReward serves
 * either view.
 */
package common;

import android.content.Context;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;
import core.PersonCenterContract;

/**
 * The welfare centre's task actions: opening a task package, and taking a finished task's reward.
 * Opening fails with status 2 when the package needs a certified car owner, 3 when it needs a
 * membership.
 */
public class TaskPresenter {

    public static final int STATUS_NEEDS_OWNER = 2;
    public static final int STATUS_NEEDS_MEMBER = 3;

    /**
     * Only the view given to the constructor that was used is set; the other stays null.
     */
    private PersonCenterContract.TaskView taskView;
    private PersonCenterContract.RewardView rewardView;

    public TaskPresenter(PersonCenterContract.TaskView view) {
        this.taskView = view;
    }

    public TaskPresenter(PersonCenterContract.RewardView view) {
        this.rewardView = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    public void openTask(Context context, final WelfareCenter center) {
        api().openTask(LoginHelper.getUserId(), center.getTaskId())
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (taskView != null && taskView.isActive()) {
                        taskView.onOpenTaskSuccess();
                    }
                }, error -> {
                    if (taskView == null || !taskView.isActive()) {
                        return;
                    }
                    // Only an APIRuntimeError carries a status. Any other failure counts as status
                    // 0 and, like any status other than 2 or 3, ends in onOpenTaskFailed.
                    int status = error instanceof YCCallAdapter.APIRuntimeError ? ((YCCallAdapter.APIRuntimeError) error).getStatus() : 0;
                    if (status == STATUS_NEEDS_OWNER) {
                        taskView.showCertifyOwnerDialog();
                    } else if (status == STATUS_NEEDS_MEMBER) {
                        taskView.showUpgradeMemberDialog(center);
                    } else {
                        taskView.onOpenTaskFailed();
                    }
                });
    }

    public void openPackage(int packageId) {
        api().openPackage(LoginHelper.getUserId(), packageId)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (taskView != null && taskView.isActive()) {
                        taskView.onOpenTaskSuccess();
                        // After opening a package the previous item is refreshed as well, which
                        // openTask does not do.
                        taskView.refreshPreviousItem();
                    }
                }, error -> {
                    if (taskView != null && taskView.isActive()) {
                        taskView.onOpenTaskFailed();
                    }
                });
    }

    public void takeReward(int taskId) {
        api().takeReward(LoginHelper.getUserId(), taskId)
                .compose(SchedulerUtils.<HttpResult<CoinReward>>applySchedulers())
                .subscribe(result -> {
                    // The task view is tried first. A presenter built with a RewardView has no
                    // taskView, so its reward goes to rewardView. result.data is passed on as it
                    // is.
                    if (taskView != null && taskView.isActive()) {
                        taskView.onRewardReceived(result.data);
                    } else if (rewardView != null && rewardView.isAlive()) {
                        rewardView.onRewardSuccess(result.data);
                    }
                }, error -> {
                    if (taskView != null && taskView.isActive()) {
                        taskView.onRewardFailed();
                    } else if (rewardView != null && rewardView.isAlive()) {
                        rewardView.onRewardFailed();
                    }
                });
    }
}
