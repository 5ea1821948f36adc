/*
 * Each call builds a PersonalCenterApi service and passes its answer to the prize view only while
 * the view is alive. The flow is init to show the prize, then getMsgCode to send the SMS code and
 * start the countdown, then submit to claim the prize with that code. A network error in any of
 * the three steps shows its message as a toast.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.PrizeData;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;

/**
 * Loads the virtual prize a task won, sends the SMS code to the mobile it goes to, and claims it
 * with that code.
 */
public class VirtualPrizePresenter {

    private final VirtualPrizeContract.PrizeView view;

    public VirtualPrizePresenter(VirtualPrizeContract.PrizeView view) {
        this.view = view;
    }

    /**
     * Each call creates a new Retrofit service.
     */
    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    public void init(int taskId, int source) {
        api().getPrize(LoginHelper.getUserId(), taskId, source)
                .compose(SchedulerUtils.<HttpResult<PrizeData>>applySchedulers())
                .subscribe(result -> {
                    // If the prize data is missing, nothing is shown.
                    if (view.isAlive() && result.data != null) {
                        view.showPrize(result.data);
                    }
                }, error -> ToastUtils.show(error.getMessage()));
    }

    public void getMsgCode(String phone) {
        // The button is disabled before the request so repeated taps don't send again. Only a
        // failure re-enables it here; on success the countdown starts instead.
        view.setGetCodeEnabled(false);
        api().sendPrizeCode(phone)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (view.isAlive()) {
                        view.startCountDown();
                    }
                }, error -> {
                    if (view.isAlive()) {
                        view.setGetCodeEnabled(true);
                    }
                    // The toast appears even after the view has died.
                    ToastUtils.show(error.getMessage());
                });
    }

    public void submit(int taskId, int source, int gid, String phone, String code) {
        api().claimVirtualPrize(LoginHelper.getUserId(), taskId, source, gid, phone, code)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    // Any answer on the success path finishes the page; the answer's content is
                    // not read.
                    if (view.isAlive()) {
                        view.finishWithTip();
                    }
                }, error -> ToastUtils.show(error.getMessage()));
    }
}
