/*
 * Presenter for CarVRView that asks the shared VrModel for exterior VR images for a city and
 * registers the subscription with addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.VrModel;
import com.ralvadex.carmodel.widget.CarVRView;

/**
 * Description:Vr数据相关Presenter
 */
public class CarVRViewPresenter extends BasePresenter<CarVRView>{
    private VrModel vrModel;
    public CarVRViewPresenter(CarVRView view) {
        super(view);
        vrModel = VrModel.getsInstance();
    }

    public void loadOutVrImages(String tag,String cityId){
        addDisposable(this.vrModel.getOutVrImages(tag, cityId,view));
    }
}
