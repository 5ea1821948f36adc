/*
 * Sends the news fragment's content paging and follow/unfollow actions to a SummarizeModel owned
 * by this presenter. Each call passes mView so the model can deliver results to the fragment, and
 * each returned subscription is registered with addDisposable.
 */
package carmodel.presenter;

import android.app.Activity;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceNewsAllFragment;

public class CarModelIntroduceNewsAllPresenter extends BasePresenter<CarModelIntroduceNewsAllFragment> {

    private SummarizeModel model;

    public CarModelIntroduceNewsAllPresenter(CarModelIntroduceNewsAllFragment view) {
        super(view);
        model = new SummarizeModel();
    }

    public void loadCarSdInfo(String serialId, int page, int type, double lat, double lng, String phone, String fingerDevId) {
        addDisposable(model.getCarSdInfo(serialId, page, type, lat, lng, phone, fingerDevId, mView));
    }

    /**
     * Arguments are reordered for the model: pageSize moves ahead of fingerDevId.
     */
    public void loadSupportContent(String serialId, int page, int type, String phone, String fingerDevId, int pageSize) {
        addDisposable(model.supportContent(serialId, page, type, phone, pageSize, fingerDevId, mView));
    }

    /**
     * type and activity swap places when passed to the model; unConcernUser uses the same order.
     */
    public void concernUser(String bitAuthorId, Activity activity, int type) {
        addDisposable(model.concernUser(bitAuthorId, type, activity, mView));
    }

    public void unConcernUser(String bitAuthorId, Activity activity, int type) {
        addDisposable(model.unConcernUser(bitAuthorId, type, activity, mView));
    }
}
