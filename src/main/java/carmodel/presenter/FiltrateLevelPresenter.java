/*
 * Forwards level-filter queries to the FiltrateCarModel singleton at the select-car endpoint, and
 * results reach the CarModelView.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateLevelPresenter extends BasePresenter<CarModelView> {

    FiltrateCarModel filtrateModel;

    public FiltrateLevelPresenter(CarModelView view){
        super(view);
        filtrateModel = FiltrateCarModel.getsInstance();
    }

    /**
     * Arguments reach the model unchanged, and the returned disposable is registered through
     * addDisposable.
     */
    public void loadSelectList(String queryParam,int goTopFlag,int futureCarFlag,int pageSize){
        addDisposable(filtrateModel.getselectListNetData(queryParam,ApiUrls.selectCarForAppUrl,goTopFlag,futureCarFlag,pageSize,view));
    }
}
