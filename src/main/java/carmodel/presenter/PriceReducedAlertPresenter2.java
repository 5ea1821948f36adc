package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.carmodel.model.PriceReducedAlertModel;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;

/**
 * Presenter for the price-drop alert screen. It forwards user actions to two model singletons and
 * passes the activity as view so the results reach it. It registers each Disposable the models
 * return with addDisposable from BasePresenter.
 */
public class PriceReducedAlertPresenter2 extends BasePresenter<PriceReducedAlertActivity> {

    PriceReducedAlertModel alertModel;
    PriceAskModel priceAskModel;

    public PriceReducedAlertPresenter2(PriceReducedAlertActivity view) {
        super(view);
        alertModel = PriceReducedAlertModel.getsInstance();
        priceAskModel = PriceAskModel.getsInstance();
    }

    /**
     * 降价提醒，发送短信
     */
    public void sendAlertMessage(String phoneNumber, String serialId) {
        // Sends the SMS request for the phone number and serial id through the alert model.
        addDisposable(alertModel.sendMessage(phoneNumber, serialId,view));
    }

    public void loadCarInfo(String carId, String serialName, String sourceType) {
        addDisposable(priceAskModel.getCarInfo(carId, serialName, sourceType,view));
    }

    public void addPriceAlert(String carId, String serialId, String provinceId, String cityId, String carName,
                              String sourceName, String sourceId, String sourceType, String exhaust, String phoneNumber,
                              String msgVeriCode, String belongCityId, String serialName, String recomReason) {
        // All fourteen strings go to priceAdd in the same order. They share one type, so a swapped
        // argument still compiles; keep the order matched to the model's parameters.
        addDisposable(alertModel.priceAdd(carId, serialId, provinceId, cityId, carName,sourceName,sourceId,sourceType,
                exhaust, phoneNumber,msgVeriCode,belongCityId,serialName,recomReason,view));
    }
}
