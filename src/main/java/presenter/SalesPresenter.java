package presenter;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.view.fragment.CarModelSalesFragment;
import com.ralvadex.carmodel.widget.multitype.Items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.ApiUrls;

/**
 * The series' sales advisers tab: the advisers of the series in the user's city, 20 a page (the
 * first page through the cache, so it comes wrapped), as seller rows of the tab's list.
 */
public class SalesPresenter extends AutoCollector<CarModelSalesFragment> {

    private static final int PAGE_SIZE = 20;

    private final Items items = new Items();
    private int page = 1;
    private boolean hasData;

    public SalesPresenter(CarModelSalesFragment view) {
        super(view);
    }

    /** Page {@link #getPage()}; the first page (cached) when {@code first}. */
    public void loadSellers(String tag, String serialId, boolean first) {
        if (view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("serialId", serialId == null ? "" : serialId);
        params.put("cityId", CarModelConfig.getCityId());
        params.put("pageIndex", String.valueOf(first ? 1 : page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("type", "1");
        CarDealerModel model = CarDealerModel.getsInstance();
        if (first) {
            addDisposable(model.getSellerList(view.getContext(), tag, params, view, ApiUrls.salesConsultListUrl));
        } else {
            addDisposable(model.getSellerList(tag, params, view, ApiUrls.salesConsultListUrl));
        }
    }

    /** The list's rows (the adapter holds this same list). */
    public Items getItems() {
        return items;
    }

    public List<Object> convertSellers(List<CarModelSellCommonSellerBean> sellers) {
        List<Object> rows = new ArrayList<>();
        if (sellers != null) {
            for (CarModelSellCommonSellerBean seller : sellers) {
                MultiTypeCarSellerBean row = new MultiTypeCarSellerBean();
                row.setBean(seller);
                row.setShowBottomLine(true);
                rows.add(row);
            }
        }
        return rows;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean hasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /** A full page came: more may follow. */
    public void markHasMore() {
        if (view != null && view.refreshLayout != null) {
            view.refreshLayout.setEnableLoadmore(true);
        }
    }

    /** A short page came: the list is complete. */
    public void markNoMore() {
        if (view != null && view.refreshLayout != null) {
            view.refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    public void finishLoadMore() {
        if (view != null && view.refreshLayout != null) {
            view.refreshLayout.finishLoadmore();
        }
    }
}
