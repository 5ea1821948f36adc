/*
 * Passes two requests for one car to their models: a check for simplified parameters and a request
 * for property share data.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.model.CarSimpleParamModel;
import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;

public class CarSimpleParamPresenter extends BasePresenter<CarModelSimpleParamActivity> {
    private CarSimpleParamModel simpleParamModel = new CarSimpleParamModel();
    private final CarShareModel shareModel = new CarShareModel();

    public CarSimpleParamPresenter(CarModelSimpleParamActivity view) {
        super(view);
    }

    /**
     * In both methods the result goes to the listener passed in, and addDisposable registers the
     * handle the model returns.
     */
    public void loadSimpleParam(String carId, int productId, RequestListener view) {
        addDisposable(simpleParamModel.isHaveSimple(carId, productId, view));
    }

    public void loadPropertyShare(String carId, RequestListener view, String extraParam) {
        addDisposable(shareModel.getPropertyShare(carId, view, extraParam));
    }

}
