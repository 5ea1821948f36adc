package presenter;

import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.LocationCityHelper;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.RequestListener;

import android.content.Context;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;

/**
 * The requests of the pages shown after a lead was sent: the series the user may also like, a
 * price ask for one of them (sent to its default dealers) or for all of them at once.
 */
public class LoanCluesPresenter extends BasePresenter<RequestListener> {
    protected final CluesModel model = CluesModel.getsInstance();

    public LoanCluesPresenter(RequestListener view) {
        super(view);
    }

    public void getLikeInfo(String tag, String serialId, String deviceId) {
        addDisposable(model.getLikeInfo(tag, serialId, deviceId, view));
    }

    /**
     * A price ask for one series, sent to its default dealers in the current city.
     */
    public void saveDealerEnquiry(String tag, String serialId, String name, String mobile,
                                  String ctitle, String ptitle, String crgn, String pfrom) {
        addDisposable(model.priceAskNewAddDraronoHui(tag, enquiryParams(serialId, name, mobile, ctitle, ptitle, crgn, pfrom), view));
    }

    /**
     * One price ask for several series at once; serialIds lists them ("100_1,200_2": series and
     * car id pairs, or plain series ids), comma separated.
     */
    public void batchAddEnquiry(String tag, String serialIds, String name, String mobile,
                                String ctitle, String ptitle, String crgn, String pfrom) {
        addDisposable(model.priceAskNewAddDraronoHui(tag, enquiryParams(serialIds, name, mobile, ctitle, ptitle, crgn, pfrom), view));
    }

    /**
     * The lead forms' device report for the lead provider's fraud check; the check's SDK is not
     * part of the app, so there is nothing to report and no answer comes back.
     */
    public void reportDeviceInfo(String tag, Context context, RequestListener listener) {
    }

    private java.util.Map<String, String> enquiryParams(String serialIds, String name, String mobile,
                                                        String ctitle, String ptitle, String crgn, String pfrom) {
        RequestParams2 params = new RequestParams2();
        params.add(ClueParamKeys.CS_ID, serialIds);
        params.add(ClueParamKeys.CITY_ID, carmodel.presenter.AppConstantsKt.getPrimaryValue());
        params.add(ClueParamKeys.NAME, name);
        params.add(ClueParamKeys.MOBILE, mobile);
        params.add(ClueParamKeys.CTITLE, ctitle);
        params.add(ClueParamKeys.PTITLE, ptitle);
        params.add(ClueParamKeys.CRGN, crgn);
        params.add(ClueParamKeys.PFROM, pfrom);
        params.add(ClueParamKeys.UID, String.valueOf(LoginRouter.getUserId()));
        params.add(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        params.add(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        return params.build();
    }
}
