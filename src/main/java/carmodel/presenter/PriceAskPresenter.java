/*
 * Drives the price inquiry screen: it loads car and vendor data and submits inquiry forms through
 * the CluesModel singleton, registering each returned disposable with the base presenter. Submit
 * methods build a RequestParams2 of form fields plus device coordinates and the stored located
 * city ID, then post it to one of three model endpoints. It also holds three low price settings
 * that start at defaults and are overwritten only when loadLowPriceInfo fetches its config entry
 * successfully. The getters simply read those fields, so calling them before the fetch completes
 * returns the defaults.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

import io.reactivex.disposables.Disposable;

// 询底价
public class PriceAskPresenter extends BasePresenter<PriceAskActivity> {
    CluesModel model;
    /**
     * These defaults stay in effect until applyLowPriceInfo receives a non-null config with a
     * non-null low price entry.
     */
    private int lowPriceCount = 3;
    private boolean localCity = false;
    private boolean showTips = false;

    public PriceAskPresenter(PriceAskActivity view) {
        super(view);
        model = CluesModel.getsInstance();
    }

    public void loadCarInfo(String tag, String csId,String carId){
        addDisposable(model.getCarInfo(tag, csId, carId, view));
    }

    public void loadVendorListByLocation(String tag, String csId, String carId,int resultType){
        // resultType is forwarded unchanged; the model decides what it selects.
        addDisposable(model.getVendorListByLocation(tag,csId,carId,resultType, view));
    }

    public void submitInquiry(String tag, String carId, String csId, String cityId, String name, String mobile, String dealerIds,String deviceId,String ctitle,String ptitle,String crgn,String pfrom,String uid){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId", 6);
        // Clue type 1, posted to inquiryAdd; deviceId and a String uid are sent here but not by
        // submitInquiryNew.
        params.add(ClueParamKeys.CLUE_TYPE_ID,1);
        params.add("carId",carId);
        params.add("csId",csId);
        params.add("cityId",cityId);
        params.add("name",name);
        params.add("mobile",mobile);
        params.add("dealerIds",dealerIds);
        params.add("deviceId",deviceId);
        params.add(ClueParamKeys.CTITLE,ctitle);
        params.add(ClueParamKeys.PTITLE,ptitle);
        params.add(ClueParamKeys.CRGN,crgn);
        params.add(ClueParamKeys.PFROM,pfrom);
        params.add("uid",uid);
        params.add("longitude",LocationManager2.getLongitude());
        params.add("latitude",LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID,LocationCityHelper.getLocationCityId());

        addDisposable(model.inquiryAdd(tag, params.build(), view));
    }

    public void submitInquiryNew(String tag, int cluetype, String carId, String csId, String cityId, String name, String mobile, String dealerIds,String ctitle,String ptitle,String crgn,String pfrom){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId", 6);
        // Maps the caller's cluetype to the sent clue type: 1 becomes 10 and any other value
        // becomes 0, so a cluetype of 2 is sent as 0.
        params.add(ClueParamKeys.CLUE_TYPE_ID, 1 == cluetype ? 10 : 0);
        params.add("cityId",cityId);
        params.add("csId",csId);
        params.add("carId",carId);
        params.add("mobile",mobile);
        params.add("name",name);
        params.add("dealerIds",dealerIds);
        params.add(ClueParamKeys.CTITLE,ctitle);
        params.add(ClueParamKeys.PTITLE,ptitle);
        params.add(ClueParamKeys.CRGN,crgn);
        params.add(ClueParamKeys.PFROM,pfrom);

        params.add("longitude",LocationManager2.getLongitude());
        params.add("latitude",LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID,LocationCityHelper.getLocationCityId());

        // Unlike submitInquiry, this posts to inquiryAddNew and sends no deviceId or uid.
        addDisposable(model.inquiryAddNew(tag, params.build(), view));
    }

    public boolean isLocalCity(){
        return localCity;
    }

    public boolean getTips(){
        return showTips;
    }

    public int getLowPriceCount(){
        return lowPriceCount;
    }

    /**
     * 检查用户当前车型是否有新数据
     */
    public void loadPriceAskHasNew(String tag, String csId, String carId) {
        addDisposable(model.priceAskHasNew(tag, csId, carId, 0,view));
    }

    public void submitPriceAsk(String tag, String cityId, String carId, String csId, String name, String mobile,String crdIds , String ctitle,String ptitle,String crgn,String pfrom,String uid){
        RequestParams2 params = new RequestParams2();
        // No platFormId or clue type is added for this request; crdIds goes under the CRD_ID key
        // as one string.
        params.add("carId",carId);
        params.add("csId",csId);
        params.add("cityId",cityId);
        params.add("name",name);
        params.add("mobile",mobile);
        params.add(ClueParamKeys.CRD_ID, crdIds);
        params.add(ClueParamKeys.CTITLE,ctitle);
        params.add(ClueParamKeys.PTITLE,ptitle);
        params.add(ClueParamKeys.CRGN,crgn);
        params.add(ClueParamKeys.PFROM,pfrom);
        params.add("uid",uid);
        params.add("longitude",LocationManager2.getLongitude());
        params.add("latitude",LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID,LocationCityHelper.getLocationCityId());

        addDisposable(model.priceAskNewAddDraronoHui(tag, params.build(), view));
    }

    public void loadSimilarCar(String tag, String carId) {
        addDisposable(model.getSimilarCar(tag, carId, view));
    }

    public void loadLowPriceInfo(){
        // Reads the "draronoPlus" config entry. Errors are ignored, so a failed fetch leaves the
        // defaults or previously applied values unchanged.
        AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class).subscribe(new ResultObserver(){
            @Override
            public void onSubscribe(Disposable d) {
                // Tracks the config subscription along with the presenter's other disposables.
                addDisposable(d);
            }

            @Override
            public void handleSuccess(Object result) {
                // The cast relies on the fetch having been asked for DraroNoPlusResBean.
                applyLowPriceInfo((DraroNoPlusResBean) result);
            }

            @Override
            public void handleError(Throwable error) {

            }
        });
    }
    private void applyLowPriceInfo(DraroNoPlusResBean result){
        if (result!=null){
            DraroNoPlusResBean.LowPriceInfoBean lowPriceInfoBean=result.getLowPriceInfo();
            if (lowPriceInfoBean!=null) {
                // All three fields are replaced together from the same entry, so after a
                // successful apply they come from one config response.
                lowPriceCount=lowPriceInfoBean.getCount();
                localCity=lowPriceInfoBean.isLocalCity();
                showTips=lowPriceInfoBean.isTips();
            }
        }
    }
}
