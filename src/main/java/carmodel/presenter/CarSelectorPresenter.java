/*
 * Backs a brand, series and model picker. It forwards paged brand, series and series-detail
 * requests to a singleton model, tracking each Disposable. It also stores three flags that the
 * view sets and reads back between steps; the presenter never changes them on its own.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.carmodel.model.CarSelectorModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CarSelectorPresenter extends BasePresenter<RequestListener> {

	CarSelectorModel selectorModel = CarSelectorModel.getsInstance();

	/**
	 * All three flags start false and change only through their setters.
	 */
	private boolean brandFlag = false;
	private boolean serialFlag = false;
	private boolean modelFlag = false;

	public CarSelectorPresenter(RequestListener baseView) {
		super(baseView);
	}

	/**
	 * Results go to the listener argument, which need not be the view passed to the constructor.
	 */
	public void loadBrandList(String cityId, int pageNo, int pageSize, RequestListener listener) {
		Disposable disposable = selectorModel.getMasterBrandList(cityId, pageNo, pageSize, listener);
		addDisposable(disposable);
	}

	public void loadSerialList(String cityId, int brandId, int pageNo, int pageSize, RequestListener listener) {
		Disposable disposable = selectorModel.getSerialList(cityId, brandId, pageNo, pageSize, listener);
		addDisposable(disposable);
	}

	public void loadSerialDetailList(String cityId, int pageNo, int pageSize, int brandId, String serialId, RequestListener listener) {
		Disposable disposable = selectorModel.getSerialDetailList(cityId, pageNo, pageSize, brandId, serialId, listener);
		addDisposable(disposable);
	}

	/**
	 * The conversion of Master items to strings is done by the model.
	 */
	public String[] toStringArray(List<Master> masters) {
		return selectorModel.getStringArr(masters);
	}

	public boolean getModelFlag() {
		return modelFlag;
	}

	public void setModelFlag(boolean b) {
		modelFlag = b;
	}

	public void setBrandFlag(boolean brandClicked) {
		brandFlag = brandClicked;
	}

	public boolean getBrandFlag() {
		return brandFlag;
	}

	public void setSerialFlag(boolean b) {
		serialFlag = b;
	}

	public boolean getSerialFlag() {
		return serialFlag;
	}
}
