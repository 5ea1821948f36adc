/*
 * Binds the large-photo activity to BasePresenter and adds no behavior of its own.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.CarImageParamsBigPhotoActivity;

public class CarImageParamsBigPhotoPresenter extends BasePresenter<CarImageParamsBigPhotoActivity> {

    public CarImageParamsBigPhotoPresenter(CarImageParamsBigPhotoActivity view) {
        super(view);
    }
}
