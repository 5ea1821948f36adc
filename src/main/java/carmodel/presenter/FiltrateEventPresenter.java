/*
 * Sends event-page filter queries to the FiltrateCarModel singleton using the select-car endpoint,
 * with a plain variant and an event variant.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateEventPresenter extends BasePresenter<CarModelView> {
    FiltrateCarModel filtrateModel;

    public FiltrateEventPresenter(CarModelView view) {
        super(view);
        filtrateModel = FiltrateCarModel.getsInstance();

    }

    /**
     * Calls the model's plain list loader and hands the disposable to addDisposable.
     */
    public void loadSelectList(String queryParam, int goTopFlag, int futureCarFlag, int pageSize) {
        addDisposable(filtrateModel.getselectListNetData(queryParam, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, pageSize, view));
    }

    /**
     * Takes the same arguments but calls the model's event variant; the caller chooses which
     * loader to use.
     */
    public void loadSelectListWithEvent(String queryParam, int goTopFlag, int futureCarFlag, int pageSize) {
        addDisposable(filtrateModel.getselectListNetDataWithEvent(queryParam, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, pageSize, view));
    }

}
