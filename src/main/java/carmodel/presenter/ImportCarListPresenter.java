/*
 * Sends paged imported-car list requests with serial, city, color, sort and price filters to the
 * HomeImportModel singleton, and the list activity receives the results.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.carmodel.view.activity.ImportCarListActivity;

public class ImportCarListPresenter extends BasePresenter<ImportCarListActivity> {

    private HomeImportModel importModel;
    public boolean listLoaded;

    public ImportCarListPresenter(ImportCarListActivity view) {
        super(view);
        importModel = HomeImportModel.getsInstance();

    }

    /**
     * pageIndex and isForce reach the model unchanged, and the returned disposable goes to
     * addDisposable.
     */
    public void loadCarList(String serialId, String cityId, String colorId, String orderBy, String priceSegId, int pageIndex, boolean isForce) {
        addDisposable(importModel.getCarList(serialId, cityId, colorId, orderBy, priceSegId, pageIndex, view, isForce));
    }

}
