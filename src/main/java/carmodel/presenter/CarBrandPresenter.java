/*
 * Presenter that starts brand-list and filtered-series requests through two model singletons. The
 * view is handed to each model call to receive the results, and each returned Disposable is
 * registered with addDisposable so it is tracked by the base presenter.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSelectBranderModel;
import com.ralvadex.carmodel.model.FiltrateCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;

public class CarBrandPresenter extends BasePresenter<CarModelView> {

    CarSelectBranderModel brandModel;
    FiltrateCarModel filtrateModel;

    public CarBrandPresenter(CarModelView view) {
        super(view);
        brandModel = CarSelectBranderModel.getsInstance();
        filtrateModel = FiltrateCarModel.getsInstance();
    }


    /**
     * 根据参数不同  请求不同的列表数据
     */
    public void loadMasterBrands(String cityId, boolean baoV, String key) {
        RequestParams2 params = new RequestParams2();
        params.put("allmasterbrand", baoV);
        params.put("type", key);
        // A null or empty key selects BRAND_LIST, any other key BRAND_TYPE_LIST; both send the
        // same "allmasterbrand" and "type" parameters, so "type" is sent even when empty.
        if (TextUtils.isEmpty(key)) {
            addDisposable(brandModel.getSelectBranderListNetData(cityId, FiltrateParams.BRAND_LIST, view, params.getParams()));
        } else {
            addDisposable(brandModel.getSelectBranderListNetData(cityId, FiltrateParams.BRAND_TYPE_LIST, view, params.getParams()));
        }
    }

    /**
     * 获取筛选后的车系
     */
    public void loadFiltrateList(String cityId, int level, int page, int num) {
        addDisposable(filtrateModel.getselectListNetData(cityId, FiltrateParams.SELECT_LIST, level, page, num, view));
    }


}
