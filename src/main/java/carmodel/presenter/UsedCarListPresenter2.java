/*
 * Loads pages of a filtered used-car list through the shared TaoCheScreenCar instance, with
 * results going to the RequestListener view. It turns each response into list beans whose itemType
 * values choose the row kind. Only one list request stays active: a new load disposes the one
 * before it, and onDestroy disposes the last. buildScreenItems builds a whole first page and sets
 * the refresh and load-more state; buildMoreItems returns only the cars of a later page. A page
 * with fewer cars than pageSize is taken as the last page.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.bean.TaoCheBaseBean;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarRecommondBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.TaoCheScreenCar;
import com.ralvadex.taoche.utils.RequestParams2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class UsedCarListPresenter2 extends BasePresenter<RequestListener> {

    /**
     * A page with fewer cars than this ends load-more in both build methods.
     */
    private static int pageSize = 20;
    TaoCheScreenCar screenCar = TaoCheScreenCar.getsInstance();
    private Disposable disposable;

    public UsedCarListPresenter2(RequestListener view) {
        super(view);
    }


    public void loadUsedCarList(final String ctrl_type, int pageIndex, RequestParams2 requestParams2) {
        // Disposing the previous request stops an earlier page or filter from delivering its
        // response after the new one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = screenCar.getUsedCarList(ctrl_type, ApiUrls3.CAR_LIST_URL, pageIndex, requestParams2, view);
        addDisposable(disposable);
    }


    /**
     * Item order is: hot serials (itemType 2), then either cars (1) or one no-cars marker (4),
     * then related cities (3). For example, 15 cars trigger finishLoadmoreWithNoMoreData because
     * 15 < 20, while exactly 20 calls resetNoMoreData so loading can continue.
     */
    public List<TaoCheBaseBean> buildScreenItems(TaoCheScreenUsedCarBean taoCheScreenUsedCarBean, BPRefreshLayout refreshLayout) {
        List<TaoCheBaseBean> taoCheBaseBeans = new ArrayList<>();

        //热搜车系数据
        if (!ListUtils.isEmpty(taoCheScreenUsedCarBean.hotSerialsList)) {
            TaoCheUsedCarBean hotSerialBean = new TaoCheUsedCarBean();
            hotSerialBean.hotSerialsList = taoCheScreenUsedCarBean.hotSerialsList;
            hotSerialBean.itemType = 2;
            taoCheBaseBeans.add(hotSerialBean);
        }

        if (null != taoCheScreenUsedCarBean.carinfo && !ListUtils.isEmpty(taoCheScreenUsedCarBean.carinfo.carList)) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            TaoCheScreenUsedCarBean.TaoCheScreenCarInfo taoCheScreenCarInfo = taoCheScreenUsedCarBean.carinfo;
            int len = taoCheScreenCarInfo.carList.size();
            for (int i = 0; i < len; i++) {
                taoCheScreenCarInfo.carList.get(i).itemType = 1;
            }
            taoCheBaseBeans.addAll(taoCheScreenCarInfo.carList);
            if (taoCheScreenCarInfo.carList.size() < UsedCarListPresenter2.pageSize) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
        } else {
            // With no cars on the first page, both pull-to-refresh and load-more are switched off,
            // and only the no-cars marker is shown.
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableRefresh(false);
            //无车源数据
            TaoCheBaseBean taoCheBaseBean = new TaoCheBaseBean();
            taoCheBaseBean.itemType = 4;
            taoCheBaseBeans.add(taoCheBaseBean);
        }

        //推荐城市车源数据
        if (!ListUtils.isEmpty(taoCheScreenUsedCarBean.relationCityList)) {
            TaoCheUsedCarRecommondBean taoCheUsedCarBean = new TaoCheUsedCarRecommondBean();
            taoCheUsedCarBean.itemType = 3;
            taoCheUsedCarBean.taoCheRelationCityList = taoCheScreenUsedCarBean.relationCityList;
            taoCheBaseBeans.add(taoCheUsedCarBean);
        }

        return taoCheBaseBeans;
    }

    /**
     * Returns only car items for a page after the first. An empty or missing car list, or fewer
     * than pageSize cars, marks the end; a full page leaves the load-more state unchanged.
     */
    public List<TaoCheBaseBean> buildMoreItems(TaoCheScreenUsedCarBean taoCheScreenUsedCarBean, BPRefreshLayout refreshLayout) {
        List<TaoCheBaseBean> taoCheBaseBeans = new ArrayList<>();

        //列表车源详情数据
        if (null != taoCheScreenUsedCarBean.carinfo && !ListUtils.isEmpty(taoCheScreenUsedCarBean.carinfo.carList)) {
            TaoCheScreenUsedCarBean.TaoCheScreenCarInfo taoCheScreenCarInfo = taoCheScreenUsedCarBean.carinfo;
            if (!ListUtils.isEmpty(taoCheScreenCarInfo.carList)) {
                int len = taoCheScreenCarInfo.carList.size();
                for (int i = 0; i < len; i++) {
                    taoCheScreenCarInfo.carList.get(i).itemType = 1;
                }
                taoCheBaseBeans.addAll(taoCheScreenCarInfo.carList);
                if (taoCheScreenCarInfo.carList.size() < UsedCarListPresenter2.pageSize) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } else {
            refreshLayout.finishLoadmoreWithNoMoreData();
        }

        return taoCheBaseBeans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after disposing it means a later load or destroy finds nothing left to
        // dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
