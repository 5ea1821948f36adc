/*
 * Runs the dealer-loan screen. Every request method except loadLowPriceInfo asks the shared
 * CluesModel for a call, passes the activity as the callback and registers the subscription with
 * addDisposable. submitInquiry and submitPriceAsk assemble RequestParams2 from the arguments plus
 * the current location and located city id, then send through different model calls.
 * loadLowPriceInfo fetches the "draronoPlus" config and stores its count and two flags in fields
 * that the getters read; until a fetch succeeds, those getters return 3, false and false.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

public class DealerLoanPresenter extends BasePresenter<DealerLoanActivity> {

    CluesModel cluesModel = CluesModel.getsInstance();

    public DealerLoanPresenter(DealerLoanActivity view) {
        super(view);
    }

    /**
     * 加载询价信息
     * @param carId
     */
    public void loadCarInfo(String token, String carId, String csId) {
        // The activity receives the car info directly because it is passed as the callback.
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
     * 金融详情提交
     * @param carId
     * @param csId
     * @param cityId
     * @param name
     * @param mobile
     * @param dealerIds
     */
    public void submitInquiry(String token, String carId, String csId, String cityId, String name, String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom) {
        // Fixes platform id 6 and clue type id 2 for this loan inquiry. The location fields are
        // read at call time, so they reflect the latest values in LocationManager2 and
        // LocationCityHelper.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ClueParamKeys.PLATFORM_ID, 6);
        requestParams2.put(ClueParamKeys.CLUE_TYPE_ID, 2);
        requestParams2.put(ClueParamKeys.CITY_ID, cityId);
        requestParams2.put(ClueParamKeys.CS_ID, csId);
        requestParams2.put(ClueParamKeys.CAR_ID, carId);
        requestParams2.put(ClueParamKeys.MOBILE, mobile);
        requestParams2.put(ClueParamKeys.NAME, name);
        requestParams2.put(ClueParamKeys.DEALER_IDS, dealerIds);
        // PTITLE comes from the page that Eventor recorded as previous, run through
        // StringUtils.defaultIfEmpty, and not from the ptitle argument.
        requestParams2.put(ClueParamKeys.PTITLE, StringUtils.defaultIfEmpty(Eventor.getPrePage()));
        requestParams2.put(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        requestParams2.put(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        requestParams2.put(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        addDisposable(cluesModel.inquiryAddNew(token, requestParams2.build(), view));

    }

    public boolean isLocalCity() {
        return isLocalCity;
    }

    public boolean isTips() {
        return isTips;
    }

    /**
     * These defaults hold until a config fetch succeeds; applyLowPriceInfo then overwrites all
     * three fields together.
     */
    private int lowPriceCount = 3;
    private boolean isLocalCity = false;
    private boolean isTips = false;

    public int getLowPriceCount() {
        return lowPriceCount;
    }

    public void loadLowPriceInfo() {
        // Runs asynchronously: the getters keep returning the old values until handleSuccess runs.
        // A failed fetch is ignored, so the fields stay as they were.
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
        // A null result, or a result with no low-price block, leaves all three fields unchanged.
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

    /**
     * Dealer ids go under CRD_ID here, not DEALER_IDS. No platform id or clue type is set, and the
     * request goes through priceAskNewAddDraronoHui.
     */
    public void submitPriceAsk(String token, String cityId, String carId, String serialId, String name, String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom, String uid) {
        // Unlike submitInquiry, this passes ctitle, crgn, pfrom and uid through from the
        // arguments.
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
        addDisposable(cluesModel.priceAskNewAddDraronoHui(token, requestParams2.build(), view));
    }

    public void loadSimilarCar(String token, String serialId) {
        addDisposable(cluesModel.getSimilarCar(token, serialId, view));
    }
}
