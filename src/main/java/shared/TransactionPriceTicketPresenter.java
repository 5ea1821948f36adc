package shared;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.view.activity.TransactionPriceTicketActivity;

/**
 * A series' owner price tickets: the pages of tickets of a car in a city (the first page through
 * the cache), the cities that have tickets, one ticket's invoice picture and the bottom price bar.
 * Remembers whether the first page has arrived.
 */
public class TransactionPriceTicketPresenter extends BasePresenter<TransactionPriceTicketActivity> {

    private final TransactionPriceModel model = TransactionPriceModel.getsInstance();
    private boolean dataLoaded;

    public TransactionPriceTicketPresenter(TransactionPriceTicketActivity view) {
        super(view);
    }

    public void requestTicketList(String tag, int page, String serialId, String carId, String cityId, int order, boolean cache) {
        addDisposable(model.getTPTicketList(tag, page, serialId, carId, cityId, order, view, cache));
    }

    public void requestCityList(String tag, String serialId, String carId) {
        addDisposable(model.getTPCityList(tag, serialId, carId, view));
    }

    /** The invoice picture of the ticket with this id. */
    public void requestTicketDetail(String tag, String method, int ticketId) {
        addDisposable(model.getTPTicketDetail(tag, method, ticketId, view));
    }

    public void requestBottomPrice(String tag, String serialId) {
        addDisposable(model.getSerialPrices(tag, CarModelConfig.getCityId(), serialId, view));
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }
}
