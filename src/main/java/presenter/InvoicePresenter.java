package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

/**
 * The invoice's extra page (taxes, insurance, fees, remark): its default fees for the car and
 * price the publish page handed on, and the save of the whole invoice (the publish page's fields
 * plus this page's) through the invoice save.
 */
public class InvoicePresenter extends AutoCollector<InvoicePublishFinalActivity> {

    private final CarModelApi api = RequestManager.createService(CarModelApi.class);

    public InvoicePresenter(InvoicePublishFinalActivity view) {
        super(view);
    }

    /** The default purchase tax, compulsory insurance and vehicle tax (SaveInvoceInsuranceBean). */
    public void getDefaultData(String tag, RequestListener listener) {
        if (view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>(view.getExtras());
        addDisposable(RequestManager.request(tag, api.getInvoiceDefaultFees(ApiUrls.invoiceDefaultFeesUrl, params), listener));
    }

    /** Saves the invoice: the publish page's fields (the page's extras) and the fees typed here. */
    public void saveInvoice(String tag, RequestListener listener) {
        if (view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>(view.getExtras());
        params.put("payType", String.valueOf(view.getPayType()));
        params.put("purchaseTax", view.getPurchaseTaxText());
        params.put("commercialInsurance", view.getCinsuranceText());
        params.put("sali", view.getSaliText());
        params.put("vvTax", view.getVvTaxText());
        params.put("cardFee", view.getCardFeeText());
        params.put("decorationPrice", view.getChoosePriceText());
        params.put("remark", view.getRemarkText());
        addDisposable(RequestManager.request(tag, api.submitInvoice(ApiUrls.saveInvoiceUrl, params), listener));
    }
}
