/*
 * Runs the car-coupon page's two requests. start fetches the reader's coupon info and passes its
 * picture to the view. obtainCoupon sends a claim and shows the server's title and message, or the
 * error text, in a dialog. Both requests get the API through api() and go through SchedulerUtils'
 * schedulers. Each handler checks view.isAlive before touching the view, so an answer that arrives
 * after the page closed is dropped.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;

/** Shows the coupon page's picture and claims the coupon; the server's answer is shown in a dialog. */
public class CouponObtainPresenter implements CouponObtainContract.CouponPresenter {

    private final CouponObtainContract.CouponView view;

    public CouponObtainPresenter(CouponObtainContract.CouponView view) {
        this.view = view;
    }

    /**
     * This is called for each request, so the presenter keeps no service instance of its own.
     */
    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    @Override
    public void start() {
        api().getCouponInfo(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<PersonalCenterApi.CouponInfo>>applySchedulers())
                .subscribe(result -> {
                    // The picture is shown only when the answer and its data are both present.
                    if (view.isAlive() && result != null && result.data != null) {
                        view.showImage(result.data.image);
                    }
                }, e -> {
                });
    }

    @Override
    public void obtainCoupon(int number, String cityId, int couponId, String mobile, String userName) {
        api().obtainCoupon(LoginHelper.getUserId(), number, cityId, couponId, mobile, userName)
                .compose(SchedulerUtils.<HttpResult<PersonalCenterApi.CouponInfo>>applySchedulers())
                .subscribe(result -> {
                    if (!view.isAlive()) {
                        return;
                    }
                    // A null answer or null data still counts as a success. The view is told it
                    // succeeded, and the dialog falls back to the default success title with an
                    // empty message.
                    PersonalCenterApi.CouponInfo info = result == null ? null : result.data;
                    view.onObtainSuccess();
                    view.showDialog(info == null ? "领取成功" : info.title, info == null ? "" : info.message);
                }, e -> {
                    if (view.isAlive()) {
                        // An error with a null message shows the fallback text in place of null.
                        view.showDialog("领取失败", e.getMessage() == null ? "请稍后再试" : e.getMessage());
                    }
                });
    }
}
