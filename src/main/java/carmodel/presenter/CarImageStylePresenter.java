/*
 * Builds the query for the styles of a car model and sends it through the shared
 * CarImageVideoVRModel singleton, which reports the result to the style-pick activity given as the
 * view. The subscription it returns goes to addDisposable so the base presenter can manage it.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarImageCarStylePickActivity;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarImageStylePresenter extends BasePresenter<CarImageCarStylePickActivity> {

    private CarImageVideoVRModel model;

    public CarImageStylePresenter(CarImageCarStylePickActivity view) {
        super(view);
        model = CarImageVideoVRModel.getsInstance();
    }

    public void loadCarList(String serialId, String modelId, String colorId, String innerColorId) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.ModelIdCamelParam, modelId);
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        // Both color filters are optional, and each is checked on its own. A null or empty colorId
        // or innerColorId is left out, so the request may carry either filter, both or neither.
        if (!StringUtils.isEmpty(colorId)) {
            params.put(ParamKeys.ColorIdCamelParam, colorId);
        }
        if (!StringUtils.isEmpty(innerColorId)) {
            params.put(ParamKeys.InnerColorIdParam, innerColorId);
        }
        addDisposable(model.getCarListOfColorOrSerial(serialId, ApiUrls.carStyleListUrl, params.getParams(), mView));
    }
}
