/*
 * Runs the order-driver screen. Car info and the vendor list are requested from CluesModel with
 * the activity as the callback; unlike the by-location variant, the vendor list takes no page
 * index. submitOrder sends the filled form through saveOrder, and each of these subscriptions is
 * registered with addDisposable. loadLowPriceInfo copies the count and flags from the
 * "draronoPlus" config into fields, and getLowPriceCount returns 3 until a fetch succeeds.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

public class OrderDriverPresenter extends BasePresenter<OrderDriverActivity> {

    CluesModel cluesModel = CluesModel.getsInstance();

    public OrderDriverPresenter(OrderDriverActivity view) {
        super(view);
    }

    /**
     * 加载询价信息
     * @param carId
     */
    public void loadCarInfo(String token, String carId, String csId) {
        addDisposable(cluesModel.getCarInfo(token, carId, csId, view));
    }


    /**
     * 车商列表
     * @param carId
     * @param csId
     */
    public void loadVendorList(String token, String carId, String csId) {
        addDisposable(cluesModel.getVendorList(token, carId, csId, view));
    }

    public boolean clearDisposables() {
        return isLocalCity;
    }

    public boolean isTips() {
        return isTips;
    }

    private int lowPriceCount = 3;
    private boolean isLocalCity = false;
    private boolean isTips = false;

    public int getLowPriceCount() {
        return lowPriceCount;
    }

    /**
     * 提交订单
     * @param token
     * @param carId
     * @param csId
     * @param cityId
     * @param name
     * @param mobile
     * @param dealerIds
     */
    public void submitOrder(String token, String carId, String csId, String cityId, String name, String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom) {
        // Fixes platform id 6 and clue type id 6 for this order clue. It adds the form fields, the
        // location read at call time and the located city id.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ClueParamKeys.PLATFORM_ID, 6);
        requestParams2.put(ClueParamKeys.CLUE_TYPE_ID, 6);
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
        addDisposable(cluesModel.saveOrder(token, requestParams2.build(), view));
    }


    public void loadLowPriceInfo() {
        // handleError does nothing, so a failed fetch keeps the fields at their previous values.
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
        // A null result or a missing low-price block changes nothing; otherwise all three fields
        // are replaced together.
        if (null != lowPriceInfo) {
            DraroNoPlusResBean.LowPriceInfoBean lowPriceInfoBean = lowPriceInfo.getLowPriceInfo();
            if (null != lowPriceInfoBean) {
                lowPriceCount = lowPriceInfoBean.getCount();
                isLocalCity = lowPriceInfoBean.isLocalCity();
                isTips = lowPriceInfoBean.isTips();
            }
        }
    }

    public void loadSimilarCar(String token, String serialId) {
        addDisposable(cluesModel.getSimilarCar(token, serialId ,view))
        ;
    }
}
