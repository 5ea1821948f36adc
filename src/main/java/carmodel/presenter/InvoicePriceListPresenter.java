/*
 * Builds and pages the rows of an invoice price list screen. The load methods ask
 * TransactionPriceModel for data and pass the view as the receiver. Three handlers take a
 * response: onInvoicePriceListLoaded for a first load, refreshInvoicePriceList for a refresh, and
 * loadMoreInvoicePriceList for the next page. Each handler decrypts the price list with
 * CipherUtils, parses it as JSON into ticket beans, wraps them as rows in the shared items list
 * and sets the refresh layout's load-more state. buildCityList fills the separate cities list,
 * which the view reads through getCities.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InvoicePriceListPresenter extends BasePresenter<InvoicePriceListActivity> {

    /**
     * Counts the pages received. It starts at 1, and each handler adds one for each response that
     * holds tickets, so after a first load and two more pages it is 4. setPage lets callers change
     * it.
     */
    private int page = 1;

    /**
     * Raw lists returned as-is by the getters: items holds the header and ticket rows, and cities
     * holds the city rows. Both are changed in place and never replaced, so references obtained
     * from the getters stay current.
     */
    private List items = new ArrayList();
    private List cities = new ArrayList();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public InvoicePriceListPresenter(InvoicePriceListActivity view) {
        super(view);
    }

    public List getCities() {
        return cities;
    }

    public List getItems() {
        return items;
    }

    public void loadInvoicePriceList(String slaveBrandId, String brandId, String salerId, String serialId, String carId, String cityId) {
        addDisposable(TransactionPriceModel.getsInstance().getInvoicePriceList(slaveBrandId, brandId, salerId, serialId, carId, cityId, mView));
    }

    public void mergeCityAndInvoicePriceList(String slaveBrandId, String brandId, String salerId, String serialId, String productId) {
        TransactionPriceModel.getsInstance().mergeAroundCityAndInvoicePriceList(slaveBrandId, brandId, salerId, serialId, productId, mView);
    }


    public void loadCityList(String slaveBrandId, String brandId, String serialId) {
        addDisposable(TransactionPriceModel.getsInstance().getTPCityList(slaveBrandId, brandId, serialId, mView));
    }

    /**
     * Rebuilds cities in place. Each around-city bean is wrapped in a city row, the first row is
     * marked selected, and one choose-city row is appended last. Three input cities give four rows
     * with row 0 selected; null or empty input gives only the choose-city row.
     */
    public void buildCityList(List<InvoiceAroundCityBean> cityBeans) {
        if (cityBeans != null && cityBeans.size() > 0) {
           cities.clear();
            InvoicePriceChooseCityBean cityBean = new InvoicePriceChooseCityBean();
            for (int i = 0; i < cityBeans.size(); i++) {
                InvoiceAroundCityBean aroundCityBean = cityBeans.get(i);
                InvoicePriceCityBean priceCityBean = new InvoicePriceCityBean();
                priceCityBean.setAroundBean(aroundCityBean);
                if (i == 0) {
                    priceCityBean.setSelected(true);
                }
                cities.add(priceCityBean);
            }
            cities.add(cityBean);
        } else {
            cities.clear();
            InvoicePriceChooseCityBean cityBean = new InvoicePriceChooseCityBean();
            cities.add(cityBean);
        }
    }

    /**
     * Handles the first-load response. If the price list is missing, its decrypted text is empty,
     * or it parses to no tickets, the empty state is shown on the main loading view and items and
     * page are left untouched.
     */
    public void onInvoicePriceListLoaded(InvoicePriceListResponseBean response) {
        if (response == null || TextUtils.isEmpty(response.getPriceList())) {
            if (mView != null)
                mView.getMainLoading().show(Loading.Status.EMPTY, "发票飞到外太空了", "");
            return;
        }

        String priceString = CipherUtils.decryptSecondary(response.getPriceList());

        List<TransactionPriceTicketBean> ticketBeans = null;
        if (!TextUtils.isEmpty(priceString)) {
            ticketBeans = GsonProvider.getGson().fromJson(priceString, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
        }
        if (ticketBeans == null || ticketBeans.size() == 0) {
            if (mView != null)
                mView.getMainLoading().show(Loading.Status.EMPTY, "发票飞到外太空了", "");
            return;
        }

        // The page is counted only once the response is known to hold tickets.
        page++;

        // Items are replaced, not appended, so a first load discards any earlier rows.
        items.clear();
        int type = response.getFlag();
        String invoiceTrimName = response.getInvoiceTrimName();
        if (mView != null) {
            // Uses a fixed default label when the trim name is empty.
            mView.getCarModelView().setText(StrUtils.defaultIfEmpty(invoiceTrimName, "全部车款"));
        }

        // Flag 0 puts a recommend header and a title row above the tickets, so 20 tickets give 22
        // items; any other flag gives only ticket rows.
        if (type == 0) {
            items.add(new InvoiceTitleRecommendBean());
            CommonTitleHeight_70_Mar_20_TextBean titleBean = new CommonTitleHeight_70_Mar_20_TextBean();
            titleBean.title = "推荐全部城市";
            items.add(titleBean);
        }

        for (int i = 0; i < ticketBeans.size(); i++) {
            TransactionPriceTicketBean ticketBean = ticketBeans.get(i);
            InvoiceHomeItemBean homeItemBean = new InvoiceHomeItemBean();
            homeItemBean.setTicketBean(ticketBean);
            items.add(homeItemBean);
        }
        // A page of 20 or more tickets enables load-more; fewer tickets mark the list as having no
        // more data.
        updateLoadmoreState(ticketBeans);
        if(isFullPage(ticketBeans)){
            notifyItemsChangedAfterRefresh();
        }else{
            notifyItemsChanged();
        }
    }

    /**
     * Skipped when the view is gone or canReceive reports false, so a late response does not touch
     * the adapter.
     */
    private void notifyItemsChanged() {
        if (mView != null && mView.canReceive()) {
            mView.getInvoiceAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Follows the same steps as onInvoicePriceListLoaded, except that the empty state goes to the
     * inner loading view and the car model label is left unchanged.
     */
    public void refreshInvoicePriceList(InvoicePriceListResponseBean response) {
        if (response == null || TextUtils.isEmpty(response.getPriceList())) {
            if (mView != null)
                mView.getInnerLoading().show(Loading.Status.EMPTY, "发票飞到外太空了", "");
            return;
        }

        String priceString = CipherUtils.decryptSecondary(response.getPriceList());

        List<TransactionPriceTicketBean> ticketBeans = null;
        if (!TextUtils.isEmpty(priceString)) {
            ticketBeans = GsonProvider.getGson().fromJson(priceString, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
        }
        if (ticketBeans == null || ticketBeans.size() == 0) {
            if (mView != null)
                mView.getInnerLoading().show(Loading.Status.EMPTY, "发票飞到外太空了", "");
            return;
        }

        page++;

        items.clear();
        int type = response.getFlag();
        if (type == 0) {
            items.add(new InvoiceTitleRecommendBean());
            CommonTitleHeight_70_Mar_20_TextBean titleBean = new CommonTitleHeight_70_Mar_20_TextBean();
            titleBean.title = "推荐全部城市";
            items.add(titleBean);
        }

        for (int i = 0; i < ticketBeans.size(); i++) {
            TransactionPriceTicketBean ticketBean = ticketBeans.get(i);
            InvoiceHomeItemBean homeItemBean = new InvoiceHomeItemBean();
            homeItemBean.setTicketBean(ticketBean);
            items.add(homeItemBean);
        }
        updateLoadmoreState(ticketBeans);
        if(isFullPage(ticketBeans)){
            notifyItemsChangedAfterRefresh();
        }else{
            notifyItemsChanged();
        }
    }

    private void notifyItemsChangedAfterRefresh() {
        if (mView != null && mView.canReceive()) {
            mView.getInvoiceAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Appends the next page to items without clearing them and without header rows. A null, empty
     * or ticketless response ends load-more with no more data and leaves page unchanged.
     */
    public void loadMoreInvoicePriceList(InvoicePriceListResponseBean response) {
        if (response == null || TextUtils.isEmpty(response.getPriceList())) {
            finishLoadmoreWithNoData();
            return;
        }

        String priceString = CipherUtils.decryptSecondary(response.getPriceList());

        List<TransactionPriceTicketBean> ticketBeans = null;
        if (!StringUtils.isEmpty(priceString)) {
            ticketBeans = GsonProvider.getGson().fromJson(priceString, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
        }
        if (ticketBeans == null || ticketBeans.size() == 0) {
            finishLoadmoreWithNoData();
            return;
        }

        page++;
        // A full page of 20 or more tickets closes the current load-more and keeps it enabled; a
        // shorter page is treated as the last one.
        if(isFullPage(ticketBeans)){
            finishLoadmore();
            enableLoadmore();
        }else{
            finishLoadmoreWithNoData();
        }
        for (int i = 0; i < ticketBeans.size(); i++) {
            TransactionPriceTicketBean ticketBean = ticketBeans.get(i);
            InvoiceHomeItemBean homeItemBean = new InvoiceHomeItemBean();
            homeItemBean.setTicketBean(ticketBean);
            items.add(homeItemBean);
        }
    }

    /**
     * 根据列表数据长度判断是否支持加载更多：返回的数据不少于20条,才说明"还有更多"
     */
    private void updateLoadmoreState(List<TransactionPriceTicketBean> ticketBeans) {
        // Uses the same threshold as isFullPage, so both agree on whether a page was the last: 19
        // tickets end paging, while 20 keep it open.
        if (ticketBeans != null && ticketBeans.size() >= 20) {
            enableLoadmore();
        } else {
            finishLoadmoreWithNoData();
        }
    }

    private boolean isFullPage(List<TransactionPriceTicketBean> ticketBeans) {
        return ticketBeans != null && ticketBeans.size() >= 20;
    }


    /**
     * Each of these refresh-layout helpers does nothing once the view reference is null.
     */
    public void finishLoadmoreWithNoData() {
        if (mView != null)
            mView.getRefreshLayout().finishLoadmoreWithNoMoreData();
    }

    public void finishLoadmore() {
        if (mView != null)
            mView.getRefreshLayout().finishLoadmore();
    }

    public void enableLoadmore() {
        if (mView != null)
            mView.getRefreshLayout().setEnableLoadmore(true);
    }

    public void resetNoMoreData() {
        if (mView != null)
            mView.getRefreshLayout().resetNoMoreData();
    }
}
