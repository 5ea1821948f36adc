/*
 * Adds two loan calls to the dealer inquiry presenter. Both go to the CluesModel singleton with
 * the caller's tag and the view, and the returned subscriptions are kept through addDisposable.
 * addDealer builds the application's parameters from its arguments, plus the device location and
 * located city read at call time.
 */
package mvp;

import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.DealerInquiryPresenter;
import carmodel.presenter.LocationCityHelper;
import carmodel.presenter.LocationManager2;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.model.CluesModel;

/**
 * The instalment-loan form's presenter: the dealer inquiry requests (SMS code, loan offer) with
 * the loan's clue type, and the loan application itself.
 */
public class LoanPresenter extends DealerInquiryPresenter {

    public LoanPresenter(BaseCluesActivity view) {
        super(view);
    }

    /** The loan offer (benefits, crdId, local dealers) for the car in the city. */
    public void loadHasNew(String tag, String carId, String serialId, String cityId, int clueTypeId) {
        // clueTypeId and the other arguments are passed through unchanged. The view receives the
        // result.
        addDisposable(CluesModel.getsInstance().getHasNew(tag, carId, serialId, cityId, clueTypeId, view));
    }

    /** Sends the loan application to the chosen dealers. */
    public void addDealer(String tag, String carId, String serialId, String cityId, String name, String mobile,
                          String code, String crdId, String crId, String dealerNames, String dealerIds,
                          String ptitle, String ctitle, String crgn, int clueTypeId) {
        RequestParams2 params = new RequestParams2();
        // The platform id is the fixed value 6 for every application. crId has no key constant and
        // is sent under "crId".
        params.add(ClueParamKeys.PLATFORM_ID, 6);
        params.add(ClueParamKeys.CLUE_TYPE_ID, clueTypeId);
        params.add(ClueParamKeys.CAR_ID, carId);
        params.add(ClueParamKeys.CS_ID, serialId);
        params.add(ClueParamKeys.CITY_ID, cityId);
        params.add(ClueParamKeys.MOBILE, mobile);
        params.add(ClueParamKeys.NAME, name);
        params.add(ClueParamKeys.CODE, code);
        params.add(ClueParamKeys.CRD_ID, crdId);
        params.add("crId", crId);
        params.add(ClueParamKeys.DEALER_IDS, dealerIds);
        params.add(ClueParamKeys.DEALER_NAMES, dealerNames);
        params.add(ClueParamKeys.CTITLE, ctitle);
        params.add(ClueParamKeys.PTITLE, ptitle);
        params.add(ClueParamKeys.CRGN, crgn);
        // Longitude, latitude and located city come from the location helpers when the application
        // is sent, not from the form. The chosen city goes separately as CITY_ID.
        params.add(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        params.add(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        addDisposable(CluesModel.getsInstance().dealerDraroNoHuiAdd(tag, params.build(), view));
    }
}
