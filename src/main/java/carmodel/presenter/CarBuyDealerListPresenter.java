/*
 * Loads the dealer list for a car one page at a time and keeps the rows the fragment shows.
 * loadDealerList sends the query and the current location through the shared CarDealerModel.
 * handleDealerResponse wraps each returned vendor in a row, adds it to the items list the
 * presenter owns and notifies the adapter. The page counter moves forward only when a response has
 * dealers.
 */
package carmodel.presenter;

import location.LocationHelper;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarBuyDealerListFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class CarBuyDealerListPresenter extends BasePresenter<CarBuyDealerListFragment> {
    private Items items = new Items();
    /**
     * The next page number, starting at 1; handleDealerResponse only increments it, so a refresh
     * with clear set does not reset it, and setPage is the way to change it.
     */
    private int page = 1;
    private final CarDealerModel dealerModel;

    public CarBuyDealerListPresenter(CarBuyDealerListFragment view) {
        super(view);
        dealerModel = CarDealerModel.getsInstance();
    }

    /**
     * 加载经销商列表
     */
    public void loadDealerList(String carId, int pageIndex, String serialId, String cityId, int sort) {
        RequestParams2 params = new RequestParams2();

        params.put("serialId", serialId);
        params.put("cityId", cityId);
        params.put("pageSize", 20);
        params.put("pageIndex", pageIndex);
        params.put("sort", sort);
        // Latitude and longitude from LocationHelper go with every request; pageIndex comes from
        // the argument, not from the page field.
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng", LocationHelper.getLongitude());
        addDisposable(dealerModel.getVendorlistData(carId, params.getParams(), view));
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Items getItems() {
        return items;
    }

    public void handleDealerResponse(Loading loading, CarSerialVendorListResponseBean response, boolean clear, MultiTypeAdapter adapter) {
        if (response == null) {
            // A null response shows the empty state only when nothing is listed yet, so rows from
            // earlier pages stay on screen.
            if (CollectionUtils.isEmpty(getItems())) {
                view.showEmpty();
            }
            return;
        }

        List<CarModelCommonVendorBean> cars = response.getList();
        if (cars != null && cars.size() > 0) {
            // Example: with page at 1, a first response of 20 dealers with clear set leaves page
            // at 2 and 20 rows.
            setPage(getPage() + 1);
            // Old rows are cleared only once new rows are in hand; an empty response with clear
            // set takes the branch below instead.
            if (clear) {
                getItems().clear();
            }
            for (int i = 0; i < cars.size(); i++) {
                MultiTypeBuyDraroNoDealerBean dealerBean = new MultiTypeBuyDraroNoDealerBean();
                dealerBean.setBean(cars.get(i));
                getItems().add(dealerBean);
            }
            adapter.notifyDataSetChanged();
        } else if (clear) {
            getItems().clear();
            view.showEmpty();
        } else if (getItems().size() > 0) {
        }
    }
}
