/*
 * Loads the prize a task won for the signed-in user and sends its claim with a delivery address.
 * Both requests go through applySchedulers. Each checks view.isActive before touching the view,
 * and on failure toasts the error message whatever the view's state.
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
 * Loads the goods prize a task won and sends the claim with its delivery address.
 */
public class ItemPrizePresenter {

    /**
     * The subscriptions are not kept, so isActive is the only thing stopping a late answer from
     * reaching a closed view.
     */
    private final ItemPrizeContract.View view;

    public ItemPrizePresenter(ItemPrizeContract.View view) {
        this.view = view;
    }

    public void loadPrize(int taskId, int source) {
        RetrofitProvider.createService(PersonalCenterApi.class).getPrize(LoginHelper.getUserId(), taskId, source)
                .compose(SchedulerUtils.<HttpResult<PrizeData>>applySchedulers())
                .subscribe(result -> {
                    // An answer with null data shows nothing and gives no message.
                    if (view.isActive() && result.data != null) {
                        view.showPrize(result.data);
                    }
                }, error -> ToastUtils.show(error.getMessage()));
    }

    public void submitPrize(int taskId, int source, int gid, String name, String phone, String address, String tip) {
        RetrofitProvider.createService(PersonalCenterApi.class)
                .claimItemPrize(LoginHelper.getUserId(), taskId, source, gid, name, phone, address, tip)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    // The result's content is not inspected. Any answer that arrives through
                    // onNext counts as a successful claim.
                    if (view.isActive()) {
                        view.onSubmitSuccess();
                    }
                }, error -> ToastUtils.show(error.getMessage()));
    }
}
