/*
 * Builds the request parameters for price asks and hands the requests to the inherited model, each
 * kept with addDisposable so onDestroy can drop it. Every addInquiry overload starts from
 * inquiryParams, which adds the form's fields plus the current city, coordinates and located city
 * read at call time. The longer overloads append article or location keys before sending. The
 * ask's outcome goes to the view given to the constructor, while getInquiryInfo and the
 * device-info calls report to the listener passed in. The request-prefixed methods and several
 * others are aliases that forward to the same calls.
 */
package presenter;

import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.LocationCityHelper;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestListener;

import android.content.Context;

import com.ralvadex.clues.api.RequestParams2;

/**
 * The price-ask sheets' presenter: the sheet's car and dealers, the price ask itself (with an SMS
 * code when the server asks for one) and, after it, the series the user may also like.
 */
public class InquiryPresenter2 extends LoanCluesPresenter {

    public InquiryPresenter2(RequestListener view) {
        super(view);
    }

    /** The sheet's car, series, reduced price and dealers for the city. */
    public void getInquiryInfo(String serialId, String carId, String cityId, String tag, RequestListener listener) {
        // Unlike the ask methods, this reports to the listener passed here rather than to the
        // presenter's view.
        addDisposable(model.getCluesInfo(tag, serialId, carId, cityId, listener));
    }

    /**
     * Sends a price ask to the dealers (comma-separated ids) or as a lead without dealers.
     * needCode 1 is the first submission; 2 resends it with the SMS code the server asked for.
     */
    public void addInquiry(String tag, int clueType, String carId, String serialId, String deviceId, String name,
                           String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom,
                           String code, int needCode, int platformId) {
        // The shortest form sends only the shared parameters, without the article, page source or
        // location flag keys.
        addDisposable(model.inquiryAddNew(tag, inquiryParams(clueType, carId, serialId, deviceId, name, mobile, dealerIds,
                ctitle, ptitle, crgn, pfrom, code, needCode, platformId).build(), view));
    }

    /** As addInquiry, with the article the ask was started from. */
    public void addInquiry(String tag, int clueType, String carId, String serialId, String deviceId, String name,
                           String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom,
                           String code, int needCode, int platformId, String essayId, String essayType, String essayAuthor) {
        // Forwards with page source 0, so the article keys are still sent along with a pageSource
        // of 0.
        addInquiry(tag, clueType, carId, serialId, deviceId, name, mobile, dealerIds, ctitle, ptitle, crgn, pfrom,
                code, needCode, platformId, essayId, essayType, essayAuthor, 0);
    }

    public void addInquiry(String tag, int clueType, String carId, String serialId, String deviceId, String name,
                           String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom,
                           String code, int needCode, int platformId, String essayId, String essayType, String essayAuthor,
                           int pageSource) {
        RequestParams2 params = inquiryParams(clueType, carId, serialId, deviceId, name, mobile, dealerIds,
                ctitle, ptitle, crgn, pfrom, code, needCode, platformId);
        // The four extra keys are added after the shared ones, so the key set is the shared one
        // plus these.
        params.add("essayId", essayId);
        params.add("essayType", essayType);
        params.add("essayAuthor", essayAuthor);
        params.add("pageSource", pageSource);
        addDisposable(model.inquiryAddNew(tag, params.build(), view));
    }

    /** The exit dialogs' form of addInquiry; the last value tells whether the location is known. */
    public void addInquiry(String tag, int clueType, String carId, String serialId, String deviceId, String name,
                           String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom,
                           String code, int needCode, int platformId, int hasLocation) {
        RequestParams2 params = inquiryParams(clueType, carId, serialId, deviceId, name, mobile, dealerIds,
                ctitle, ptitle, crgn, pfrom, code, needCode, platformId);
        // Only this key is added here; the article and page source keys of the other overloads are
        // absent.
        params.add(core.RequestKeys.HAS_LOCATION, hasLocation);
        addDisposable(model.inquiryAddNew(tag, params.build(), view));
    }

    /**
     * Same as the hasLocation form of addInquiry.
     */
    public void requestInquiry(String tag, int clueType, String carId, String serialId, String deviceId, String name,
                               String mobile, String dealerIds, String ctitle, String ptitle, String crgn, String pfrom,
                               String code, int needCode, int platformId, int hasLocation) {
        addInquiry(tag, clueType, carId, serialId, deviceId, name, mobile, dealerIds, ctitle, ptitle, crgn, pfrom,
                code, needCode, platformId, hasLocation);
    }

    /** Series the user may also like, as a LikeInfoBean. */
    public void getLikeInfo(String tag, String serialId) {
        addDisposable(model.getLikeCars(tag, serialId, view));
    }

    /**
     * Alias of getLikeInfo; the result goes to the presenter's view.
     */
    public void requestLikeInfo(String tag, String serialId) {
        getLikeInfo(tag, serialId);
    }

    public void batchAdd(String tag, String serialIds, String name, String mobile,
                         String ctitle, String ptitle, String crgn, String pfrom) {
        // Both batch methods call the same inherited batchAddEnquiry with the arguments unchanged.
        batchAddEnquiry(tag, serialIds, name, mobile, ctitle, ptitle, crgn, pfrom);
    }

    public void requestBatchAdd(String tag, String serialIds, String name, String mobile,
                                String ctitle, String ptitle, String crgn, String pfrom) {
        batchAddEnquiry(tag, serialIds, name, mobile, ctitle, ptitle, crgn, pfrom);
    }

    public void saveDefaultDealerEnquiry(String tag, String serialId, String name, String mobile,
                                         String ctitle, String ptitle, String crgn, String pfrom) {
        saveDealerEnquiry(tag, serialId, name, mobile, ctitle, ptitle, crgn, pfrom);
    }

    public void requestSaveDealerEnquiry(String tag, String serialId, String name, String mobile,
                                         String ctitle, String ptitle, String crgn, String pfrom) {
        saveDealerEnquiry(tag, serialId, name, mobile, ctitle, ptitle, crgn, pfrom);
    }

    public void uploadDeviceInfo(String tag, Context context, RequestListener listener) {
        // Device-info report through the inherited reportDeviceInfo; requestTd calls the same
        // thing.
        reportDeviceInfo(tag, context, listener);
    }

    public void requestTd(String tag, Context context, RequestListener listener) {
        reportDeviceInfo(tag, context, listener);
    }

    /** Drops the pending requests, as when the sheet goes away. */
    public void onDetach() {
        onDestroy();
    }

    public void cancelRequests() {
        // Same as onDetach.
        onDestroy();
    }

    /**
     * Shared by all ask overloads; each call makes a new RequestParams2, so an overload can add
     * keys without touching another ask's parameters.
     */
    private RequestParams2 inquiryParams(int clueType, String carId, String serialId, String deviceId, String name,
                                         String mobile, String dealerIds, String ctitle, String ptitle, String crgn,
                                         String pfrom, String code, int needCode, int platformId) {
        RequestParams2 params = new RequestParams2();
        params.add(ClueParamKeys.PLATFORM_ID, platformId);
        params.add(ClueParamKeys.CLUE_TYPE_ID, clueType);
        // The city comes from the app-wide primary value at the time of the call, not from any
        // argument; the ask methods take no city id.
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
        params.add(ClueParamKeys.CODE, code);
        params.add(ClueParamKeys.NEED_CODE, needCode);
        // Coordinates and the located city are read when the parameters are built, so a later
        // location update reaches only later asks.
        params.add(ClueParamKeys.LONGITUDE, LocationManager2.getLongitude());
        params.add(ClueParamKeys.LATITUDE, LocationManager2.getLatitude());
        params.add(ClueParamKeys.LOCATED_CITY_ID, LocationCityHelper.getLocationCityId());
        return params;
    }
}
