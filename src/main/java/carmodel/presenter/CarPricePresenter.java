/*
 * Presenter for a car price list. It forwards filter-condition, price-list and sale-state requests
 * to singleton models, and narrows the rows of an attached CarPriceAdapter by comma-separated
 * keys. setPriceAdapter must be called before filterCars, because filterCars reads the adapter's
 * full item list and writes the narrowed list back. Only the sale-state request's Disposable goes
 * to addDisposable.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.CarPriceAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.model.CarPriceModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class CarPricePresenter extends BasePresenter<RequestListener> {
	private final CarPriceModel priceModel;
	private CarPriceAdapter priceAdapter;
	private CarModelParamModel paramModel;
	private String filterLabel;

	private ArrayList<CarInfo> filteredCars = new ArrayList<>();

	public CarPricePresenter(RequestListener baseView, String label) {
		super(baseView);
		filterLabel = label;
		paramModel = CarModelParamModel.getsInstance();
		priceModel = CarPriceModel.getsInstance();
	}

	public void loadParamFilterConditions(String cityId, String serialId, int year) {
		// Results go to mView, the view given at construction, and not to a listener supplied by
		// the caller.
		paramModel.getCarParamFilterConditions(cityId, serialId, mView, year);
	}

	public void loadCarPriceList(String cityId, int pageNo, String serialId, int year, int pageSize, String allNameTag, RequestListener listener) {
		priceModel.getCarPriceList(cityId, pageNo, serialId, year, pageSize, allNameTag, listener);
	}

	public void loadSaleState(String cityId, int serialId, RequestListener listener) {
		Disposable disposable = priceModel.getCarSaleState(cityId, serialId, listener);
		addDisposable(disposable);
	}

	private ArrayList<CarInfo> tempCars = new ArrayList<>();
	/**
	 * Keeps the cars whose filterKey contains every comma-separated key, in adapter order. For
	 * example, the key "2.0T,auto" keeps a car with filterKey "2.0T auto lux" but drops "2.0T
	 * manual". An empty key restores all items. Each car that is kept has removeLine reset to
	 * false.
	 */
	public void filterCars(String jingXiKey) {
		filteredCars.clear();
		ArrayList<CarInfo> all = priceAdapter.getAllItems();
		if (TextUtils.isEmpty(jingXiKey)) {
			filteredCars.addAll(all);
		} else {
			final String[] strings = jingXiKey.split(",");
			if (strings.length > 0) {
				String firstKey;
				for (int i = 0; i < strings.length; i++) {
					if (i == 0) {
						firstKey = strings[i];
						if (!CollectionUtils.isEmpty(all)) {
							for (int j = 0; j < all.size(); j++) {
								String filterKey = all.get(j).filterKey;
								if (!TextUtils.isEmpty(filterKey) && filterKey.contains(firstKey)) {
									CarInfo info = all.get(j);
									info.removeLine = false;
									filteredCars.add(info);
								}
							}
						}
					} else {
						if (!CollectionUtils.isEmpty(filteredCars)) {
							String s = strings[i];
							if (!TextUtils.isEmpty(s)) {
								// Each later key filters the survivors of the previous round. The
								// survivors are first copied to tempCars so that filteredCars can
								// be rebuilt while the loop runs; empty keys after the first are
								// skipped.
								tempCars.clear();
								tempCars.addAll(filteredCars);
								filteredCars.clear();
								for (int j = 0; j < tempCars.size(); j++) {
									String filterKey = tempCars.get(j).filterKey;
									if (!TextUtils.isEmpty(filterKey) && filterKey.contains(s)) {
										CarInfo info = tempCars.get(j);
										info.removeLine = false;
										filteredCars.add(info);
									}
								}
							}
						}
					}
				}
			} else {
				// Reached when the key is made only of commas, because split drops trailing empty
				// strings: "," yields zero parts, so every item is kept.
				filteredCars.addAll(all);
			}
		}
		// filteredCars is cleared and refilled on each call, so it holds only the latest result.
		priceAdapter.setItems(filteredCars);
	}

	public void setPriceAdapter(CarPriceAdapter mPriceAdapter) {
		priceAdapter = mPriceAdapter;
	}
}
