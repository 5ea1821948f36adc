/*
 * Pages through the dealer list for one car style into a shared Items list that a MultiTypeAdapter
 * shows. loadVendorList sends a request with paging, sort order and the current location to the
 * shared CarDealerModel, and the result goes to the fragment view. The fragment passes each
 * response to onVendorListLoaded. That method either replaces the items with a single empty-dealer
 * entry, appends one wrapped entry per vendor, or changes nothing, and it advances page only after
 * a non-empty response.
 */
package carmodel.presenter;

import location.LocationHelper;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarStyleItemListFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

import java.util.List;

public class CarStyleItemListPresenter extends BasePresenter<CarStyleItemListFragment> {
    //经销商数据
    private Items items = new Items();
    /**
     * Next page to request. It starts at 1 and grows by one after each non-empty response; callers
     * reset it through setPage.
     */
    private int page = 1;
    private final CarDealerModel dealerModel;

    public CarStyleItemListPresenter(CarStyleItemListFragment view) {
        super(view);
        dealerModel = CarDealerModel.getsInstance();
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the live list, the same one the adapter is expected to display, so changes made by
     * the caller affect the screen directly.
     */
    public Items getItems() {
        return items;
    }


    //请求经销商数据列表
    public void loadVendorList(String tag,int page,String specId,String cityId, int sortOrder) {
        // The page argument is sent as given; the page field is not read here, so the caller
        // decides which page to ask for.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("carId", specId);
        requestParams.put("cityId", cityId);
        // Requests 20 dealers per page.
        requestParams.put("pageSize", 20);
        requestParams.put("pageIndex", page);
        requestParams.put("sort", sortOrder);
        //经纬度
        requestParams.put("lbslat", LocationHelper.getLatitude());
        requestParams.put("lbslng", LocationHelper.getLongitude());
        // Uses FiltrateParams.carVendorListUrl as the endpoint and the tag to identify this
        // request in the callback.
        addDisposable(dealerModel.getVendorlistData (tag,requestParams.getParams(),view, FiltrateParams.carVendorListUrl));
    }

    public void onVendorListLoaded(BPRefreshLayout refreshLayout, Loading loading, CarSerialVendorListResponseBean carSerialVendorListResponseBean, boolean firstBind, MultiTypeAdapter adapter) {


        // A null response shows the empty-dealer entry and turns off load-more, either on the
        // first bind or when nothing has been loaded yet. A null response during load-more or
        // re-sort with items already shown leaves the list unchanged.
        if (carSerialVendorListResponseBean == null) {
            if (firstBind) {
                getItems().clear();
                MultiTypeEmptyDealerBean emptyDealerBean = new MultiTypeEmptyDealerBean();
                getItems().add(emptyDealerBean);
                adapter.notifyDataSetChanged();

                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
            else if(getItems().size() == 0){ //如果是加载事件或者排序事件，当前经销商列表为空
                getItems().clear();
                MultiTypeEmptyDealerBean emptyDealerBean = new MultiTypeEmptyDealerBean();
                getItems().add(emptyDealerBean);
                adapter.notifyDataSetChanged();

                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        } else {
            final List<CarModelCommonVendorBean> carModelCommonVendorBeans = carSerialVendorListResponseBean.getList();
            // An empty page on the first bind shows the empty-dealer entry. Later, with items
            // present, the list, page and load-more state all stay as they are.
            if (carModelCommonVendorBeans == null || carModelCommonVendorBeans.size() <= 0) {
                if (firstBind) { //第一次进来，经销商列表没拿到
                    getItems().clear();
                    MultiTypeEmptyDealerBean emptyDealerBean = new MultiTypeEmptyDealerBean();
                    getItems().add(emptyDealerBean);
                    adapter.notifyDataSetChanged();

                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
                else if(getItems().size() > 0){ //加载事件或者排序后，当前列表不为空
                }
            } else {
                // The page advances before binding. A first bind clears the old items so a refresh
                // or re-sort replaces the list; otherwise the new vendors are appended.
                setPage(getPage() + 1);
                if(firstBind){
                    getItems().clear();
                }
                for (int i = 0; i < carModelCommonVendorBeans.size(); i++) {
                    MultiTypeCarStyleDraroNoDealerBean carStyleDraroNoDealerBean = new MultiTypeCarStyleDraroNoDealerBean();
                    carStyleDraroNoDealerBean.setBean(carModelCommonVendorBeans.get(i));
                    getItems().add(carStyleDraroNoDealerBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
