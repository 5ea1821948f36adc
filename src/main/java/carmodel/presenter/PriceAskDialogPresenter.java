/*
 * Runs the price-ask dialog and offers three ways to submit a lead. submitInquiry goes through
 * inquiryAdd with a device id and uid. submitInquiryWithCode goes through inquiryAddNew with a
 * code and the location, and submitPriceAsk goes through priceAskNewAddDraronoHui with dealers
 * under CRD_ID. sendSms, car info, dealer pages and the new-price-ask check complete the set;
 * every request passes the activity as the callback and is registered with addDisposable.
 * loadLowPriceInfo instead fetches the "draronoPlus" config into fields that isTips and
 * getLowPriceCount read.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

public class PriceAskDialogPresenter extends BasePresenter<PriceAskDialogActivity> {

    CluesModel cluesModel = CluesModel.getsInstance();

    public PriceAskDialogPresenter(PriceAskDialogActivity view) {
        super(view);
    }

    /**
     * 加载询价信息
     * @param carId
     */
    public void loadCarInfo(String token, String carId, String csId) {
        // Uses the same CluesModel calls for car info and dealer pages as the dealer-loan
        // presenter.
        addDisposable(cluesModel.getCarInfo(token, carId, csId, view));
    }

    /**
     * 分页加载车商信息
     * @param carId
     * @param csId
     * @param pageIndex
     */
    public void loadVendorListByLocation(String token, String carId, String csId, int pageIndex) {
        addDisposable(cluesModel.getVendorListByLocation(token, carId, csId, pageIndex, view));
    }

    /**
     * @param carId
     * @param csId
     * @param cityId
     * @param name
     * @param mobile
     * @param dealerIds
     * @param deviceId
     */
    public void submitInquiry(String token, String carId, String csId, String cityId, String name, String mobile, String dealerIds, String deviceId, String ctitle, String ptitle, String crgn, String pfrom, String uid) {
        // Fixes clue type id 1 and platform id 6. Unlike submitInquiryWithCode, this adds no
        // location fields.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ClueParamKeys.PLATFORM_ID, 6);
        requestParams2.put(ClueParamKeys.CLUE_TYPE_ID, 1);
        requestParams2.put(ClueParamKeys.CAR_ID, carId);
        requestParams2.put(ClueParamKeys.CS_ID, csId);
        requestParams2.put(ClueParamKeys.CITY_ID, cityId);
        requestParams2.put(ClueParamKeys.NAME, name);
        requestParams2.put(ClueParamKeys.MOBILE, mobile);
        requestParams2.put(ClueParamKeys.DEALER_IDS, dealerIds);
        requestParams2.put(ClueParamKeys.DEVICE_ID, deviceId);
        requestParams2.put(ClueParamKeys.CTITLE, ctitle);
        requestParams2.put(ClueParamKeys.PTITLE, ptitle);
        requestParams2.put(ClueParamKeys.CRGN, crgn);
        requestParams2.put(ClueParamKeys.PFROM, pfrom);
        requestParams2.put(ClueParamKeys.UID, uid);
        addDisposable(cluesModel.inquiryAdd(token, requestParams2.build(), view));
    }

    public void submitInquiryWithCode(String token,int clueType ,String carId, String csId, String cityId, String name, String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom, String code, int needCode) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ClueParamKeys.PLATFORM_ID, 6);
        // Maps clueType to the clue type id that is sent: 1 becomes 10, and any other value, for
        // example 2, becomes 0.
        requestParams2.put(ClueParamKeys.CLUE_TYPE_ID, 1 == clueType ?  10 : 0);
        requestParams2.put(ClueParamKeys.CITY_ID, cityId);
        requestParams2.put(ClueParamKeys.CS_ID, csId);
        requestParams2.put(ClueParamKeys.CAR_ID, carId);
        requestParams2.put(ClueParamKeys.MOBILE, mobile);
        requestParams2.put(ClueParamKeys.NAME, name);
        requestParams2.put(ClueParamKeys.DEALER_IDS, dealerIds);
        requestParams2.put(ClueParamKeys.CTITLE, ctitle);
        requestParams2.put(ClueParamKeys.PTITLE, ptitle);
        requestParams2.put(ClueParamKeys.CRGN, crgn);
        requestParams2.put(ClueParamKeys.PFROM, pfrom);
        requestParams2.put(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        requestParams2.put(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        requestParams2.put(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        // Writes code and needCode as given, with no check between them here.
        requestParams2.put(ClueParamKeys.CODE, code);
        requestParams2.put(ClueParamKeys.NEED_CODE, needCode);
        addDisposable(cluesModel.inquiryAddNew(token, requestParams2.build(), view));
    }

    public boolean clearDisposables() {
        return isLocalCity;
    }

    public boolean isTips() {
        return isTips;
    }

    /**
     * These defaults hold until a config fetch succeeds: three, false and false.
     */
    private int lowPriceCount = 3;
    private boolean isLocalCity = false;
    private boolean isTips = false;

    public int getLowPriceCount() {
        return lowPriceCount;
    }

    public void loadLowPriceInfo() {
        // The callback can run after this method returns, and until it does the getters return the
        // defaults. Errors are ignored, so the fields keep their values.
        AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class).subscribe(new ResultObserver<DraroNoPlusResBean>() {
            @Override
            public void handleSuccess(DraroNoPlusResBean result) {
                applyLowPriceInfo(result);
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    private void applyLowPriceInfo(DraroNoPlusResBean lowPriceInfo) {
        // Nothing changes unless both the result and its low-price block are present.
        if (null != lowPriceInfo) {
            DraroNoPlusResBean.LowPriceInfoBean lowPriceInfoBean = lowPriceInfo.getLowPriceInfo();
            if (null != lowPriceInfoBean) {
                lowPriceCount = lowPriceInfoBean.getCount();
                isLocalCity = lowPriceInfoBean.isLocalCity();
                isTips = lowPriceInfoBean.isTips();
            }
        }
    }

    public void checkPriceAskNew(String token, String serialId, String cityId) {
        addDisposable(cluesModel.priceAskHasNew(token, serialId, cityId,0, view));
    }

    public void submitPriceAsk(String token, String cityId, String carId, String serialId, String name, String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom, String uid, int needCode) {
        // Sets no platform id or clue type. Dealer ids go under CRD_ID, and needCode is sent as
        // given.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ClueParamKeys.CAR_ID, carId);
        requestParams2.put(ClueParamKeys.CS_ID, serialId);
        requestParams2.put(ClueParamKeys.CITY_ID, cityId);
        requestParams2.put(ClueParamKeys.NAME, name);
        requestParams2.put(ClueParamKeys.MOBILE, mobile);
        requestParams2.put(ClueParamKeys.CRD_ID, dealerIds);
        requestParams2.put(ClueParamKeys.CTITLE, ctitle);
        requestParams2.put(ClueParamKeys.PTITLE, ptitle);
        requestParams2.put(ClueParamKeys.CRGN, crgn);
        requestParams2.put(ClueParamKeys.PFROM, pfrom);
        requestParams2.put(ClueParamKeys.UID, uid);
        requestParams2.put(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        requestParams2.put(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        requestParams2.put(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        requestParams2.put(ClueParamKeys.NEED_CODE, needCode);
        addDisposable(cluesModel.priceAskNewAddDraronoHui(token, requestParams2.build(), view));
    }

    public void sendSms(String token, String mobile) {
        // Sends only the mobile number, and the outcome goes to the activity.
        addDisposable(cluesModel.sendMessage(token, mobile, view));
    }
}
