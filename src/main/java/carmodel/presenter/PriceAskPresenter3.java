/*
 * Presenter for a price-inquiry screen that forwards each request to the PriceAskModel instance
 * together with the view and passes the returned Disposable to addDisposable. The three submit
 * methods first build a RequestParams2 map, each with a different field set and model call. The
 * low-price fields are the only state held here: loadDraroNoPlusInfo fills them from the app
 * config and the getters read them, so callers reading before the config arrives see the initial
 * values.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

import io.reactivex.disposables.Disposable;

/**
 * Low-price settings keep their defaults until loadDraroNoPlusInfo succeeds.
 */
public class PriceAskPresenter3 extends BasePresenter<PriceAskActivity> {

    PriceAskModel priceAskModel;

    /**
     * getLowPriceCount returns this initial 3 until the config supplies a count.
     */
    private int lowPriceCount = 3;

    /**
     * Read through isLocalCity; stays false until the config sets it.
     */
    private boolean localCity = false;

    private boolean tips = false;

    public PriceAskPresenter3(PriceAskActivity view) {
        super(view);
        priceAskModel = PriceAskModel.getsInstance();
    }

    public void loadCarInfo(String channelId, String crId, String snId) {
        addDisposable(priceAskModel.getCarInfo(channelId, crId, snId, view));
    }

    public void loadVendorList(String crId, String cityId, String csId, int size) {
        addDisposable(priceAskModel.getVendorListByLocation(crId, cityId, csId, size, view));
    }

    /**
     * Sends the fixed platform id 6 and clue type 1 and, unlike submitInquiryNew, also deviceId
     * and uid.
     */
    public void submitInquiry(String tag, String carId, String csId, String cityId,
                              String name, String mobile, String dealerIds, String deviceId,
                              String cTitle, String pTitle, String crgn, String pFrom, String uid) {
        RequestParams2 params = new RequestParams2();
        // The platform id and clue type are fixed here rather than taken from the caller.
        params.put("platFormId", 6);
        params.put(ApiParams.clueTypeIdParam, 1);
        params.put("carId", carId);
        params.put("csId", csId);
        params.put("cityId", cityId);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("dealerIds", dealerIds);
        params.put("deviceId", deviceId);
        params.put(ApiParams.cTitleParam, cTitle);
        params.put(ApiParams.pTitleParam, pTitle);
        params.put(ApiParams.crgnParam, crgn);
        params.put(ApiParams.pFromParam, pFrom);
        params.put("uid", uid);
        addDisposable(priceAskModel.inquiryAdd(tag, params.getParams(), view));
    }

    /**
     * Like submitInquiry but without deviceId, uid or the clue type, and posted through
     * inquiryAddNew instead.
     */
    public void submitInquiryNew(String tag, String carId, String csId, String cityId,
                                 String name, String mobile, String dealerIds,
                                 String cTitle, String pTitle, String crgn,
                                 String pFrom) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", 6);
        params.put("cityId", cityId);
        params.put("csId", csId);
        params.put("carId", carId);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("dealerIds", dealerIds);
        params.put(ApiParams.cTitleParam, cTitle);
        params.put(ApiParams.pTitleParam, pTitle);
        params.put(ApiParams.crgnParam, crgn);
        params.put(ApiParams.pFromParam, pFrom);
        addDisposable(priceAskModel.inquiryAddNew(tag, params.getParams(), view));
    }

    public boolean isLocalCity() {
        return localCity;
    }

    public boolean isTips() {
        return tips;
    }

    public int getLowPriceCount() {
        return lowPriceCount;
    }

    /**
     * Reads the draronoPlus config entry; handleError does nothing, and a null bean or a null
     * low-price block also leaves the fields untouched.
     */
    public void loadDraroNoPlusInfo() {
        // This subscription is passed to addDisposable.
        AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class).subscribe(new ResultObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void handleSuccess(Object o) {
                DraroNoPlusResBean bean = (DraroNoPlusResBean) o;
                if (bean != null) {
                    DraroNoPlusResBean.LowPriceInfoBean lowPriceInfo = bean.getLowPriceInfo();
                    if (lowPriceInfo != null) {
                        // All three fields are set together from the same low-price block.
                        PriceAskPresenter3.this.lowPriceCount = lowPriceInfo.getCount();
                        PriceAskPresenter3.this.localCity = lowPriceInfo.isLocalCity();
                        PriceAskPresenter3.this.tips = lowPriceInfo.isTips();
                    }
                }

            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    /**
     * Takes the same three ids as loadCarInfo.
     */
    public void hasNewPriceAsk(String channelId, String crId, String snId) {
        addDisposable(priceAskModel.priceAskHasNew(channelId, crId, snId, view));
    }

    /**
     * Unlike the inquiry methods, sends no platform id and passes crdId instead of dealerIds,
     * posting through priceAskNewAddDraronoHui.
     */
    public void submitPriceAskNew(String tag, String cityId, String carId, String csId, String name, String mobile,
                                  String crdId, String cTitle, String pTitle, String crgn, String pFrom, String uid) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("csId", csId);
        params.put("cityId", cityId);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put(ApiParams.crdIdParam, crdId);
        params.put(ApiParams.cTitleParam, cTitle);
        params.put(ApiParams.pTitleParam, pTitle);
        params.put(ApiParams.crgnParam, crgn);
        params.put(ApiParams.pFromParam, pFrom);
        params.put("uid", uid);
        addDisposable(priceAskModel.priceAskNewAddDraronoHui(tag, params.getParams(), view));
    }


    public void loadSimilarCar(String csId, String from) {
        addDisposable(priceAskModel.getSimilarCar(csId, from, view));
    }
}
