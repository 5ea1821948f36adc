/*
 * Presenter for VR detail. It fetches the VR list related to a car series through the shared
 * CarImageVideoVRModel, and registers the returned subscription with addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarVRDetailFragment;

/**
 * Description: 车系vr相关presenter
 */
public class CarVRDetailPresenter extends BasePresenter<CarVRDetailFragment> {
    /**
     * Package-private field holding the shared instance from getsInstance().
     */
    CarImageVideoVRModel vrModel;

    public CarVRDetailPresenter(CarVRDetailFragment view) {
        super(view);
        vrModel = CarImageVideoVRModel.getsInstance();
    }

    public void loadRelatedVrList(String serialId, RequestParams2 requestParams) {
        addDisposable(vrModel.getCarRelatedVRList(serialId,FiltrateParams.albumListUrl, requestParams.getParams(),view));
    }

    /**
     * Lets the model build the request parameters; pass the result to loadRelatedVrList, which
     * sends them to the album list endpoint.
     */
    public RequestParams2 buildVrRequestParams(String serialId,int pageIndex,String vid){
        return vrModel.getVrRequestParams(serialId,pageIndex,vid);
    }
}
