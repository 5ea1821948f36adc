package carmodel.presenter;

import com.ralvadex.carmodel.database.model.CarParamValue;
import com.ralvadex.carmodel.database.model.ComCarParamValueModel;

/**
 * The stored parameters of cars: the car_detail rows of a car and the comp_carparam rows kept for
 * the compare basket.
 */
public class CarDataStore extends BaseDao2 {

    private static class InstanceHolder {
        static final CarDataStore INSTANCE = new CarDataStore();
    }

    public static CarDataStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CarDataStore() {
    }

    /** Deletes the stored parameters of one car. */
    public int removeCar(String carId) {
        openDatabase();
        return DatabaseHelper == null ? 0 : DatabaseHelper.delete(CarParamValue.TABLE_NAME, CarParamValue.CAR_ID + "=?", new String[]{carId});
    }

    /** Deletes the compare-basket parameters kept for one car. */
    public int removeCompareParams(String carId) {
        openDatabase();
        return DatabaseHelper == null ? 0 : DatabaseHelper.delete(ComCarParamValueModel.TABLE_NAME, ComCarParamValueModel.CAR_ID + "=?", new String[]{carId});
    }
}
