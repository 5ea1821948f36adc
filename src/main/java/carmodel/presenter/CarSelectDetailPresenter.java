/*
 * Requests detail data for a set of selected cars in one city and hands the result to the detail
 * activity; the request's Disposable is tracked.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSelectLevelCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;

import io.reactivex.disposables.Disposable;

public class CarSelectDetailPresenter extends BasePresenter<HomeCarDeatilActivity> {
	private CarSelectLevelCarModel carSelectLevelModel;

	public CarSelectDetailPresenter(HomeCarDeatilActivity baseView) {
		super(baseView);
		carSelectLevelModel = CarSelectLevelCarModel.getsInstance();
	}

	public void loadSelectDetail(String allNameJson, String carIdList, int cityId, String keyword) {
		RequestParams2 params = new RequestParams2();
		params.put(ApiParams.carIdsCamelParam, carIdList);
		params.put("cityId", cityId);
		// saleState is always sent as 5, while cityId and carIdList come from the caller.
		params.put("saleState", 5);
		// allNameJson and FiltrateParams.selectDetailParam are passed beside the query map rather
		// than inside it.
		Disposable disposable = carSelectLevelModel.getSelectDetailNetData(allNameJson, FiltrateParams.selectDetailParam, mView, params.getParams());
		addDisposable(disposable);
	}

}
