package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.view.activity.InvoiceSearchActivity;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;

/**
 * The invoice search page's presenter: the series a typed text suggests (the search's suggestion
 * list: id, name, showname), for the page's rows.
 */
public class SearchSuggestPresenter extends AutoCollector<InvoiceSearchActivity> {

    private final CarModelApi api = RequestManager.createService(CarModelApi.class);

    public SearchSuggestPresenter(InvoiceSearchActivity view) {
        super(view);
    }

    /** The answer (a list of SerialSearchResult) reaches the page under {@code tag}. */
    public void requestSuggest(String tag, String keyword) {
        if (view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword == null ? "" : keyword);
        addDisposable(RequestManager.request(tag, api.getSerialSuggest(ApiUrls.serialSuggestUrl, params), view));
    }
}
