/*
 * Serves the price drop alert screen. It forwards a phone number to the model's sendMessage, loads
 * car info, and submits the alert form to the priceAdd endpoint of the CluesModel singleton,
 * registering each returned disposable with the base presenter.
 */
package carmodel.presenter;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;

public class PriceReducedAlertPresenter extends BasePresenter<PriceReducedAlertActivity> {
    CluesModel model;
    public PriceReducedAlertPresenter(PriceReducedAlertActivity view) {
        super(view);
        model = CluesModel.getsInstance();
    }

    public void sendMessage(String tag, String phone){
        addDisposable(model.sendMessage(tag, phone, view));
    }

    public void loadCarInfo(String tag, String csId,String carId){
        addDisposable(model.getCarInfo(tag,csId,carId,view));
    }

    public void submitPriceAdd(String tag, String platFormId, String cityId, String csId, String carId, String mobile, String name, String code,String deviceId,String ctitle,String ptitle,String crgn,String pfrom,String uid){
        RequestParams2 params = new RequestParams2();
        // platFormId comes from the caller as a String instead of the fixed 6 used by the other
        // presenters, and no clue type key is added.
        params.add("platFormId",platFormId);
        params.add("cityId",cityId);
        params.add("csId",csId);
        params.add("carId",carId);
        params.add("mobile",mobile);
        params.add("name",name);
        params.add("code",code);
        params.add("deviceId",deviceId);
        params.add(ClueParamKeys.CTITLE,ctitle);
        params.add(ClueParamKeys.PTITLE,ptitle);
        params.add(ClueParamKeys.CRGN,crgn);
        params.add(ClueParamKeys.PFROM,pfrom);
        params.add("uid",uid);
        // Coordinates and the located city ID are read when the form is submitted, not when the
        // screen opens.
        params.add("longitude",LocationManager2.getLongitude());
        params.add("latitude",LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID,LocationCityHelper.getLocationCityId());

        addDisposable(model.priceAdd(tag, params.build(), view));
    }
}
