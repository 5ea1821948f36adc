/*
 * Requests the detailed parameters for one serial through the params model, sending serialId and
 * sale status as request parameters. The returned disposable is handed to addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.PresenterOwner;
import com.ralvadex.carmodel.params.model.CompleteParamsModel;
import com.ralvadex.carmodel.utils.RequestParams2;

public class ParamDetailPresenter extends BasePresenter<PresenterOwner> {
    public CompleteParamsModel paramsModel = CompleteParamsModel.getsInstance();

    public ParamDetailPresenter(PresenterOwner owner) {
        super(owner);
    }

    public void loadDetailedParams(String requestUrl, String serialId, String saleStatus) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put(ApiParams.saleStatusParam, saleStatus);
        // Both the caller's requestUrl and ApiUrls.detailedParamUrl go to the model, together with
        // the presenter's view.
        addDisposable(paramsModel.getDetailedParam(requestUrl, ApiUrls.detailedParamUrl, params.getParams(), view));
    }
}
