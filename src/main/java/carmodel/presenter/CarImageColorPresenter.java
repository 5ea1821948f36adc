/*
 * Builds the query for one car model's color list and passes it to the shared CarImageVideoVRModel
 * singleton, which reports the result to the color-pick activity given as the view. The
 * subscription it returns is registered through addDisposable, so the base presenter can manage
 * its lifetime. getItems returns the single Items instance created in the constructor.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarImageColorPickActivity;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarImageColorPresenter extends BasePresenter<CarImageColorPickActivity> {

    private CarImageVideoVRModel model;
    private Items items;

    public CarImageColorPresenter(CarImageColorPickActivity view) {
        super(view);
        items = new Items();
        model = CarImageVideoVRModel.getsInstance();
    }

    public Items getItems() {
        return items;
    }

    public void loadColorList(String serialId, String modelId, String styleId) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.ModelIdCamelParam, modelId);
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        // The style key is added only when styleId is non-empty, so a null or empty styleId leaves
        // that key out of the request.
        if (!StringUtils.isEmpty(styleId)) {
            params.put(ParamKeys.StyleIdCamelParam, styleId);
        }
        addDisposable(model.getColorListOfCar(serialId, ApiUrls.carColorListUrl, params.getParams(), mView));
    }
}
