/*
 * Hands a car-compare screen's data work to the shared CarCompareModel singleton: querying stored
 * compare summaries, setting query data, registering tagged listeners and notifying data changes.
 * The model reference is fixed at construction, and onDestroy shuts down the model after the base
 * presenter's cleanup.
 */
package carmodel.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;

import java.util.ArrayList;
import java.util.List;

public class CarComparePresenter extends BasePresenter<CarCompareActivity> {
    private final CarCompareModel model;
    /**
     * Public, static and not final, so any code can change the request code and key used with this
     * screen.
     */
    public static int requestCode = 1002;
    public static String requestKey = "RequestKey";


    public CarComparePresenter(CarCompareActivity mView) {
        super(mView);
        model = CarCompareModel.getsInstance();
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the singleton model's own onDestroy.
        super.onDestroy();
        model.onDestroy();
    }


    public void notifyDataChange() {
        model.notifyDataChange();
    }

    public List<CarSummary> clearDisposables() {
        return model.getQueryDataFromDataBae();
    }

    public void setQueryData(ArrayList<CarSummary> data) {
        model.setQueryDataFromDataBase(data);
    }

    public void registerListener(String TAG, CarCompareModel.DataObservable observable) {
        model.registerListener(TAG, observable);
    }

    public ArrayList<CarSummary> getAllCompares(boolean showProgress) {
        return model.queryAllCompares(showProgress);
    }

    public void initFragments(ArrayList<Fragment> fragments, final int CompareId) {
        for (int i = 0; i < fragments.size(); i++) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
