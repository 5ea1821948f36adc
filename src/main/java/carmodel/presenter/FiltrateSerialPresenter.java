/*
 * Passes serial-filter queries to the FiltrateCarModel singleton against the select-car endpoint,
 * delivering results to the CarModelView.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateSerialPresenter extends BasePresenter<CarModelView> {

    FiltrateCarModel filtrateModel;

    public FiltrateSerialPresenter(CarModelView view){
        super(view);
        filtrateModel = FiltrateCarModel.getsInstance();
    }

    /**
     * No argument is changed here; the disposable goes to addDisposable.
     */
    public void loadSelectList(String query,int goTopFlag,int futureCarFlag,int pageSize){
        addDisposable(filtrateModel.getselectListNetData(query,ApiUrls.selectCarForAppUrl,goTopFlag,futureCarFlag,pageSize,view));
    }
}
