/*
 * Builds requests for the dealer inquiry screen and hands each one to the shared CluesModel
 * singleton. Each call passes the caller's tag and the view so the model can report results back
 * to that activity, and each returned disposable is registered with the base presenter through
 * addDisposable. The submit methods fill a RequestParams2 with the form fields, a fixed platFormId
 * of 6, a clue type, the device longitude and latitude from LocationManager2, and the stored
 * located city ID. The built map then goes to one of three model endpoints.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;

// 询问经销商
public class DealerInquiryPresenter extends BasePresenter<BaseCluesActivity> {
    /**
     * Set once in the constructor; every load and submit method goes through this instance.
     */
    CluesModel model;
    public DealerInquiryPresenter(BaseCluesActivity view) {
        super(view);
        model = CluesModel.getsInstance();
    }

    public void sendMessage(String tag, String phone){
        addDisposable(model.sendMessage(tag, phone, view));
    }

    /**
     * 检查用户当前车型是否有新数据
     */
    public void loadHasNew(String tag, String csId, String carId,String cityId) {
        // Passes a fixed 0 as the fifth argument, while loadHasNewAd passes 1 to priceAskHasNewAD.
        addDisposable(model.getHasNew(tag, csId, carId,cityId,0, view));
    }

    public void loadHasNewAd(String tag, String cityId,String csId){
        // Parameters arrive as cityId then csId, but the model call takes csId first, so the order
        // is swapped here; keep this in mind when changing either signature.
        addDisposable(model.priceAskHasNewAD(tag, csId, cityId, 1, view));
    }

    public void loadCarInfo(String tag, String csId,String carId){
        addDisposable(model.getCarInfo(tag,csId,carId,view));
    }

    /**
     * 获取经销商
     */
    public void loadDealer(String tag, String csId, String carId,String cityId){
        addDisposable(model.getDealer(tag, csId, carId, cityId, view));
    }

    public void loadLoanProductInfo(String tag, String csId, String carId,String cityId){
        addDisposable(model.getLoanProductInfo(tag, csId, carId, cityId,view));
    }

    /**
     * Same fields as submitDealer, plus a crd id and dealer names, sent through dealerDraroNoHuiAdd
     * instead of dealerAdd.
     */
    public void submitDealerDraroNoHui(String tag, String carId, String csId, String cityId, String name, String mobile,String code,String crdId,String dealerNames){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId", 6);
        // Clue type 3 is shared with submitDealer and submitDealerWithUid; only the endpoint and
        // the two extra keys differ.
        params.add(ClueParamKeys.CLUE_TYPE_ID, 3);
        params.add("carId",carId);
        params.add("csId", csId);
        params.add("cityId",cityId);
        params.add("mobile",mobile);
        params.add("name",name);
        params.add("code",code);
        params.add(ClueParamKeys.CRD_ID,crdId);
        // Location is read at submit time, so each submission carries the device position and
        // stored located city as they are when the call is made.
        params.add("longitude", LocationManager2.getLongitude());
        params.add("latitude", LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        params.add(ClueParamKeys.DEALER_NAMES, dealerNames);

        addDisposable(model.dealerDraroNoHuiAdd(tag, params.build(), view));
    }

    public void submitDealer(String tag, String carId, String csId, String cityId, String name, String mobile,String code){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId",6);
        params.add(ClueParamKeys.CLUE_TYPE_ID, 3);
        params.add("carId",carId);
        params.add("csId", csId);
        params.add("cityId",cityId);
        params.add("mobile",mobile);
        params.add("name",name);
        params.add("code", code);
        params.add("longitude", LocationManager2.getLongitude());
        params.add("latitude", LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());

        // Goes to dealerAdd, the same endpoint submitDealerWithUid uses; the only difference
        // between the two requests is the uid entry.
        addDisposable(model.dealerAdd(tag, params.build(), view));
    }

    public void submitDealerWithUid(String tag, String carId, String csId, String cityId, String name, String mobile,String code,int uid){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId",6);
        params.add(ClueParamKeys.CLUE_TYPE_ID, 3);
        params.add("carId",carId);
        params.add("csId", csId);
        params.add("cityId",cityId);
        params.add("mobile",mobile);
        params.add("name",name);
        params.add("code", code);
        // uid is sent as an int here, whereas the price ask presenters send uid as a String.
        params.add("uid",uid);
        params.add("longitude", LocationManager2.getLongitude());
        params.add("latitude", LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());

        addDisposable(model.dealerAdd(tag, params.build(), view));
    }

    public void submitInquiryWithDealers(String tag, String carId, String csId, String cityId, String name, String mobile, String dealerIds,String ctitle,String ptitle,String crgn,String pfrom,String code,String dealerNames){
        RequestParams2 params = new RequestParams2();
        params.add("platFormId",6);
        // Clue type 10 with an explicit dealerIds string; PriceAskPresenter.submitInquiryNew sends
        // the same type to the same inquiryAddNew endpoint when its cluetype is 1.
        params.add(ClueParamKeys.CLUE_TYPE_ID, 10);
        params.add("cityId",cityId);
        params.add("csId",csId);
        params.add("carId",carId);
        params.add("mobile",mobile);
        params.add("name",name);
        // dealerIds and dealerNames are passed through unchanged, so any joining or formatting
        // must be done by the caller.
        params.add("dealerIds",dealerIds);
        params.add(ClueParamKeys.CTITLE,ctitle);
        params.add(ClueParamKeys.PTITLE,ptitle);
        params.add(ClueParamKeys.CRGN,crgn);
        params.add(ClueParamKeys.PFROM,pfrom);
        params.add("longitude",LocationManager2.getLongitude());
        params.add("latitude",LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID,LocationCityHelper.getLocationCityId());
        params.add("code", code);
        params.add(ClueParamKeys.DEALER_NAMES, dealerNames);

        addDisposable(model.inquiryAddNew(tag, params.build(), view));
    }
}
