/*
 * Serves the dealer loan screen. It sends car-info, vendor-list, similar-car and has-new requests
 * and two kinds of lead submissions through the singleton PriceAskModel, tracking the Disposable
 * of each one. loadLowPriceInfo reads a remote config and, when that config carries low-price
 * info, overwrites a count and two flags that the screen reads through getters.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

import io.reactivex.disposables.Disposable;

public class PriceAskPresenter4 extends BasePresenter<DealerLoanActivity> {

	PriceAskModel priceAskModel = PriceAskModel.getsInstance();
	/**
	 * These defaults (3, false, false) stay in effect until the "draronoPlus" config loads, and also
	 * stay if it fails or has no low-price info.
	 */
	private int lowPriceCount = 3;
	private boolean localCity = false;
	private boolean showTips = false;

	public PriceAskPresenter4(DealerLoanActivity baseView) {
		super(baseView);
	}

	/**
	 * Results go to view; the Disposable is tracked for cancellation.
	 */
	public void loadCarInfo(String cityId, String sylCarId, String dealerId) {
		Disposable disposable = priceAskModel.getCarInfo(cityId, sylCarId, dealerId, view);
		addDisposable(disposable);
	}

	public void loadVendorList(String cityId, String sylCarId, String carId, int fromPage) {
		Disposable disposable = priceAskModel.getVendorListByLocation(cityId, sylCarId, carId, fromPage, view);
		addDisposable(disposable);
	}

	/**
	 * 询底价提交
	 */
	public void submitInquiry(String tag, String carId, String csId, String cityId, String userName, String phoneNumber, String dealerIds, String cTitle, String pTitle, String crgn, String pFrom) {
		// platFormId 6 and clue type 2 are fixed values; every other field comes from the caller,
		// and dealerIds is sent as one string.
		RequestParams2 params = new RequestParams2();
		params.put("platFormId", 6);
		params.put(ApiParams.clueTypeIdParam, 2);
		params.put("cityId", cityId);
		params.put("csId", csId);
		params.put("carId", carId);
		params.put("mobile", phoneNumber);
		params.put("name", userName);
		params.put("dealerIds", dealerIds);
		params.put(ApiParams.cTitleParam, cTitle);
		params.put(ApiParams.pTitleParam, pTitle);
		params.put(ApiParams.crgnParam, crgn);
		params.put(ApiParams.pFromParam, pFrom);

		// tag goes to the model separately from the query map.
		Disposable disposable = priceAskModel.inquiryAddNew(tag, params.getParams(), view);
		addDisposable(disposable);
	}

	public boolean isShowTips() {
		return showTips;
	}

	public int getLowPriceCount() {
		return lowPriceCount;
	}

	public void loadLowPriceInfo() {
		// Success is handed to applyLowPriceInfo; handleError does nothing.
		AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class)
				.subscribe(new ResultObserver<DraroNoPlusResBean>() {
					@Override
					public void handleSuccess(DraroNoPlusResBean draroNoPlusResBean) {
						applyLowPriceInfo(draroNoPlusResBean);
					}

					@Override
					public void handleError(Throwable e) {
					}
				});
	}

	/**
	 * All three values are replaced together, and only when both the response and its low-price
	 * block are non-null. A block with count 5, localCity true and tips false yields 5, true and
	 * false.
	 */
	private void applyLowPriceInfo(DraroNoPlusResBean draroNoPlusResBean) {
		if (draroNoPlusResBean != null) {
			DraroNoPlusResBean.LowPriceInfoBean lowPriceInfo = draroNoPlusResBean.getLowPriceInfo();
			if (lowPriceInfo != null) {
				lowPriceCount = lowPriceInfo.getCount();
				localCity = lowPriceInfo.isLocalCity();
				showTips = lowPriceInfo.isTips();
			}
		}
	}

	public boolean isLocalCity() {
		return localCity;
	}

	public void hasNewPriceAsk(String carId, String csId, String cityId) {
		Disposable disposable = priceAskModel.priceAskHasNew(carId, csId, cityId, view);
		addDisposable(disposable);
	}

	/**
	 * 提交询底价
	 */
	public void submitPriceAskDrarono(String tag, String cityId, String carId, String csId, String userName, String phoneNumber, String crdId, String cTitle, String pTitle, String crgn, String pFrom, String uid) {
		// Unlike submitInquiry, this sends crdId and uid, sends no platform, clue type or dealer
		// fields, and uses a different model call.
		RequestParams2 params = new RequestParams2();
		params.put("carId", carId);
		params.put("csId", csId);
		params.put("cityId", cityId);
		params.put("name", userName);
		params.put("mobile", phoneNumber);
		params.put(ApiParams.crdIdParam, crdId);
		params.put(ApiParams.cTitleParam, cTitle);
		params.put(ApiParams.pTitleParam, pTitle);
		params.put(ApiParams.crgnParam, crgn);
		params.put(ApiParams.pFromParam, pFrom);
		params.put("uid", uid);

		Disposable disposable = priceAskModel.priceAskNewAddDraronoHui(tag, params.getParams(), view);
		addDisposable(disposable);
	}

	public void loadSimilarCars(String cityId, String socTag) {
		Disposable disposable = priceAskModel.getSimilarCar(cityId, socTag, view);
		addDisposable(disposable);
	}
}
