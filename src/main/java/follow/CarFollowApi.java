/*
 * Sends follow and unfollow requests for one car series to the favourites endpoints and reports
 * the outcome through a FollowCallbacks.Callback. Both public methods build a one-entry parameter
 * map holding the series id and pass the request to run. run applies the shared schedulers and, on
 * any server answer, builds a FocusCar that carries the id and the new followed flag.
 */
package follow;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.collection.model.FocusCar;
import com.ralvadex.personalcenter.model.PersonalCenterApi;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/** Follows and unfollows a series as a favourite of the car-model part (its favourites endpoints). */
public class CarFollowApi {

    public void follow(int serialId, FollowCallbacks.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as text under the serialids key.
        params.put("serialids", String.valueOf(serialId));
        run(api().addFavouriteSerials(FiltrateParams.addFavouriteSerialsUrl, params), serialId, true, callback);
    }

    public void cancelFollow(int serialId, FollowCallbacks.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialids", String.valueOf(serialId));
        run(api().removeFavouriteSerials(FiltrateParams.removeFavouriteSerialsUrl, params), serialId, false, callback);
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /**
     * The followed flag does not come from the reply. Any emitted result counts as success, and
     * the FocusCar reports the state that was asked for. A null callback makes both outcomes
     * silent.
     */
    private static <T> void run(Observable<HttpResult<T>> call, int serialId, boolean followed,
                                FollowCallbacks.Callback callback) {
        call.compose(SchedulerUtils.<HttpResult<T>>applySchedulers()).subscribe(result -> {
            FocusCar car = new FocusCar();
            car.serialId = String.valueOf(serialId);
            car.followed = followed;
            if (callback != null) {
                callback.onSuccess(car);
            }
        }, e -> {
            if (callback != null) {
                callback.onFailure(e);
            }
        });
    }
}
