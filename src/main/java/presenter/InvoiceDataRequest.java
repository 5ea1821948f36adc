/*
 * Builds the parameter maps for the invoice detail page's requests and starts them through the
 * model singletons, each kept with addDisposable. The map builders run first, and the caller
 * passes their maps to requestAll, which fetches detail, dealers, other invoices and
 * recommendations in one model call, or to request for the dealers alone; results go to the page.
 * convertInvoiceList is a static helper that turns the encrypted price list of the other invoices
 * into an InvoiceListBean.
 */
package presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.carmodel.bean.InvoiceEncryptListBean;
import com.ralvadex.carmodel.bean.InvoiceListBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.InvoiceDetailModel;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.activity.InvoiceDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.RequestListener;
import location.LocationHelper;

/**
 * The invoice detail page's requests: the invoice, its dealers (sorted: 2 biggest price cut,
 * 4 nearest), the car's other invoices and the recommended cars and pictures, together; the
 * nearest dealers alone; the prices of the bottom bar.
 */
public class InvoiceDataRequest extends AutoCollector<InvoiceDetailActivity> {

    private final InvoiceDetailModel model = InvoiceDetailModel.getsInstance();

    public InvoiceDataRequest(InvoiceDetailActivity view) {
        super(view);
    }

    /**
     * Each builder returns a fresh map, so callers may change it before passing it on.
     */
    public Map<String, String> getInvoiceDetail(String invoiceId) {
        Map<String, String> params = new HashMap<>();
        put(params, "id", invoiceId);
        return params;
    }

    public Map<String, String> getDealerList(String cityId, String carId, String sort) {
        Map<String, String> params = new HashMap<>();
        put(params, "cityId", cityId);
        put(params, "carId", carId);
        put(params, "sort", sort);
        // The current coordinates are added to each dealer request; when a coordinate is null, its
        // key is left out.
        put(params, "lbslat", LocationHelper.getLatitude());
        put(params, "lbslng", LocationHelper.getLongitude());
        return params;
    }

    public Map<String, String> getInvoiceList(String serialId, String carId, String cityId) {
        Map<String, String> params = new HashMap<>();
        put(params, "serialId", serialId);
        put(params, "carId", carId);
        put(params, "cityId", cityId);
        return params;
    }

    public Map<String, String> getInvoiceRecommend(String serialId, String carId, String cityId) {
        // Recommendations take the same three keys as the invoice list.
        return getInvoiceList(serialId, carId, cityId);
    }

    public void requestAll(String tag, Map<String, String> detail, Map<String, String> dealers,
                           Map<String, String> invoices, Map<String, String> recommend) {
        addDisposable(model.getInvoiceDetailAllData(tag, detail, dealers, invoices, recommend, view));
    }

    /** The dealer list alone. */
    public void request(String tag, Map<String, String> dealers) {
        addDisposable(model.getInvoiceVendorList(tag, dealers, view));
    }

    public void requestSerialMinPrice(String tag, String serialId) {
        addDisposable(TransactionPriceModel.getsInstance().getSerialMinPrice(tag, serialId, view));
    }

    public void requestBottomNumText(String tag, String carId, String serialId, RequestListener listener) {
        addDisposable(TransactionPriceModel.getsInstance().getButtonNumText(tag, carId, null, serialId, listener));
    }

    public void requestBottomPrice(String tag, String carId, String cityId, String serialId, RequestListener listener) {
        // Unlike the other requests, the bottom-bar ones report to the listener passed in rather
        // than to the page.
        addDisposable(TransactionPriceModel.getsInstance().getDealerPrice(tag, carId, cityId, serialId, listener));
    }

    /**
     * The car's other invoices, their encrypted price list decrypted; null when there is none or it
     * can't be read.
     */
    public static InvoiceListBean convertInvoiceList(InvoiceEncryptListBean encrypted, String serialId) {
        if (encrypted == null || TextUtils.isEmpty(encrypted.getPriceList())) {
            return null;
        }
        // The price list is decrypted first and parsed as a JSON array of tickets only when the
        // decrypted text is not empty.
        String json = CipherUtils.decryptSecondary(encrypted.getPriceList());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken keeps the list's element type, so Gson builds TransactionPriceTicketBean
        // items rather than plain maps.
        List<TransactionPriceTicketBean> tickets = GsonProvider.getGson().fromJson(json,
                new TypeToken<List<TransactionPriceTicketBean>>() {
                }.getType());
        return new InvoiceListBean(tickets);
    }

    private static void put(Map<String, String> params, String key, String value) {
        // Null values are skipped so the key is absent from the map; empty strings are still put.
        if (value != null) {
            params.put(key, value);
        }
    }
}
