package com.ralvadex.clues.view.activity;

import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.LocationCityHelper;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestListener;

import android.content.Context;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;


/**
 * The half-screen booking sheets' presenter: the car, dealers and offer the sheet opens with, and
 * the booking sent to the chosen dealers (or as a lead without one).
 */
public class DriverDialogPresenter extends BasePresenter<RequestListener> {
    /** Clue type of a test-drive booking. */
    private static final int CLUE_TYPE_TEST_DRIVE = 6;
    private final CluesModel model = CluesModel.getsInstance();

    public DriverDialogPresenter(RequestListener view) {
        super(view);
    }

    /** The sheet's car, series, reduced price and dealers for the city. */
    public void loadCarInfo(String serialId, String carId, String cityId, String tag, RequestListener listener) {
        addDisposable(model.getCluesInfo(tag, serialId, carId, cityId, listener));
    }

    public void getCarInfo(String serialId, String carId, String cityId, String tag, RequestListener listener) {
        loadCarInfo(serialId, carId, cityId, tag, listener);
    }

    /** Books the drive with the dealers (comma-separated ids, or none). */
    public void submitInquiry(String tag, String carId, String serialId, String deviceId, String name, String mobile,
                              String dealerIds, String ctitle, String ptitle, String crgn, String pfrom) {
        RequestParams2 params = new RequestParams2();
        params.add(ClueParamKeys.PLATFORM_ID, 6);
        params.add(ClueParamKeys.CLUE_TYPE_ID, CLUE_TYPE_TEST_DRIVE);
        params.add(ClueParamKeys.CITY_ID, carmodel.presenter.AppConstantsKt.getPrimaryValue());
        params.add(ClueParamKeys.CS_ID, serialId);
        params.add(ClueParamKeys.CAR_ID, carId);
        params.add(ClueParamKeys.DEVICE_ID, deviceId);
        params.add(ClueParamKeys.NAME, name);
        params.add(ClueParamKeys.MOBILE, mobile);
        params.add(ClueParamKeys.DEALER_IDS, dealerIds);
        params.add(ClueParamKeys.CTITLE, ctitle);
        params.add(ClueParamKeys.PTITLE, ptitle);
        params.add(ClueParamKeys.CRGN, crgn);
        params.add(ClueParamKeys.PFROM, pfrom);
        params.add(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        params.add(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        addDisposable(model.saveOrder(tag, params.build(), view));
    }

    public void addInquiry(String tag, String carId, String serialId, String deviceId, String name, String mobile,
                           String dealerIds, String ctitle, String ptitle, String crgn, String pfrom) {
        submitInquiry(tag, carId, serialId, deviceId, name, mobile, dealerIds, ctitle, ptitle, crgn, pfrom);
    }

    /** The device report of a sent lead (see LoanCluesPresenter.reportDeviceInfo). */
    public void loadData(String tag, Context context, RequestListener listener) {
    }

    public void requestByTag(String tag, Context context, RequestListener listener) {
        loadData(tag, context, listener);
    }
}
