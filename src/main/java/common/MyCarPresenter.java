/*
 * Turns a car card's actions into server calls. Each method builds the API client, sends the
 * signed-in user's id with the car's owner id, and gets the answer on the schedulers
 * SchedulerUtils supplies. Loading is shown before a change and hidden when its answer comes, but
 * the view is touched only while isActive() holds, so a closed page gets no calls. Results leave
 * through EventBus events rather than through the view.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.model.CarViolation;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import org.greenrobot.eventbus.EventBus;

import carmodel.presenter.RetrofitProvider;

/**
 * A card of the user's own cars: loads its violations, makes it the default car and deletes it
 * (the car list hears CarEvent.DelCarEvent; a new default reloads the personal tab).
 */
public class MyCarPresenter {

    private final MyCarContract.IMyCarView view;

    public MyCarPresenter(MyCarContract.IMyCarView view) {
        this.view = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    public void loadViolation(OwnCar car) {
        // Errors are dropped, and a null answer or null data leaves the card as it was.
        api().getCarViolation(LoginHelper.getUserId(), car.getOwnerId())
                .compose(SchedulerUtils.<HttpResult<CarViolation>>applySchedulers())
                .subscribe(result -> {
                    if (view.isActive() && result != null && result.data != null) {
                        view.setCardServiceData(result.data);
                    }
                }, e -> {
                });
    }

    public void setDefaultCar(int ownerId) {
        view.showLoading();
        api().setDefaultCar(LoginHelper.getUserId(), ownerId)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    // Whatever answer arrives is taken as done; only an error shows the failure
                    // toast.
                    if (view.isActive()) {
                        view.hideLoading();
                    }
                    // Posted even when the view is gone, so listeners elsewhere still learn of the
                    // new default.
                    EventBus.getDefault().post(new usercenter.CarOwnerEvent());
                }, e -> {
                    if (view.isActive()) {
                        view.hideLoading();
                        ToastUtils.show("设置失败");
                    }
                });
    }

    public void deleteCar(final int ownerId) {
        view.showLoading();
        api().deleteCar(LoginHelper.getUserId(), ownerId)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (view.isActive()) {
                        view.hideLoading();
                    }
                    // The event carries the deleted owner id and is posted even after the view
                    // closes.
                    EventBus.getDefault().post(new CarEvent.DelCarEvent(ownerId));
                }, e -> {
                    if (view.isActive()) {
                        view.hideLoading();
                        ToastUtils.show("删除失败");
                    }
                });
    }
}
