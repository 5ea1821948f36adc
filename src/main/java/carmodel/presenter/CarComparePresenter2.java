/*
 * Presenter for the car compare fragment. It forwards a token and a types string to the shared
 * CarCompareModel, passes the fragment as the callback view and registers the returned disposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.view.fragment.CarCompareFragment;

public class CarComparePresenter2 extends BasePresenter<CarCompareFragment> {

    CarCompareModel compareModel = CarCompareModel.getsInstance();

    public CarComparePresenter2(CarCompareFragment view) {
        super(view);
    }

    public void loadCompareRelate(String token, String types){
        this.addDisposable(
                compareModel.getCompareRelate(
                        token,
                        types,
                        view
                )
        );
    }

}
