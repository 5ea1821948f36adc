/*
 * Presenter bound to a CarModelView; its constructor passes the view to BasePresenter and keeps
 * the shared FiltrateCarModel returned by getsInstance.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class CarFiltratePresenter extends BasePresenter<CarModelView> {

    FiltrateCarModel filtrateModel;

    public CarFiltratePresenter(CarModelView view) {
        super(view);
        filtrateModel = FiltrateCarModel.getsInstance();
    }

}
