package bdp;

import com.ralvadex.carmodel.database.model.SeriesCollectModel;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.FocusCar;

import com.drarono.viewmodel.carmodel.i.ICarBean;

import common.CollectInfoManager;
import follow.CarFollowApi;
import follow.FollowCallbacks;
import follow.FollowStore;

/**
 * The interest pages' state: their choices, whether the user declined them, and the cars they add
 * to the user's followed series (the car-model part's favourites; on this device when nobody is
 * signed in).
 */
public final class CollectionManager {

    private static final String KEY_CANCELLED = "collect_cancelled";
    private static final String KEY_MY_CAR = "collect_my_car";
    private static final CollectionManager INSTANCE = new CollectionManager();

    private Object callback;
    private final CarFollowApi followApi = new CarFollowApi();

    private CollectionManager() {
    }

    public static CollectionManager getInstance() {
        return INSTANCE;
    }

    public CollectInfo getCollectInfo() {
        return CollectInfoManager.getInstance().getCollectInfo();
    }

    /** Who hears the end of the flow (null when nobody does). */
    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public Object getCallback() {
        return callback;
    }

    /** The user declined the interest pages: the prompt is not shown again. */
    public void cancelCollect() {
        store().putBoolean(KEY_CANCELLED, true).apply();
    }

    public boolean isCollectCancelled() {
        return store().getBoolean(KEY_CANCELLED, false);
    }

    /** The user's own car: followed on the server. */
    public void saveCarModelToServer(ICarBean car) {
        saveCarModelLocal(car);
        try {
            int serialId = Integer.parseInt(car.getSerialId());
            followApi.follow(serialId, new FollowCallbacks.Callback() {
                @Override
                public void onSuccess(FocusCar focusCar) {
                    FollowStore.getInstance().confirmFollow(car.getSerialId());
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        } catch (NumberFormatException ignored) {
            // a car without a series id is only kept here
        }
    }

    /** The user's own car, kept on this device. */
    public void saveCarModelLocal(ICarBean car) {
        if (car == null) {
            return;
        }
        store().putString(KEY_MY_CAR, car.getSerialId() + "|" + car.getCarId() + "|" + car.getCarName()).apply();
        if (car.getSerialId() != null) {
            FollowStore.getInstance().addFollow(car.getSerialId(), 0);
        }
    }

    /** A recommended series followed (state "0" until the server confirms it). */
    public void addCollect(SeriesCollectModel model, String state) {
        if (model == null || model.getSerialID() == null) {
            return;
        }
        int s = 0;
        try {
            s = Integer.parseInt(state);
        } catch (NumberFormatException ignored) {
            // unknown state: not confirmed
        }
        FollowStore.getInstance().addFollow(model.getSerialID(), s);
    }

    public void removeCollect(String serialId) {
        FollowStore.getInstance().removeFollow(serialId);
    }

    private static BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }
}
