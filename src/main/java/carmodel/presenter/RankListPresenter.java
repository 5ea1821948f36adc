/*
 * Drives a ranking list screen. It requests monthly sales pages and share data through the
 * RankSalesModel singleton with the activity as callback, and it tracks which popup entry is
 * selected by key.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSalesModel;
import com.ralvadex.carmodel.view.activity.RankListActivity;

import java.util.List;

public class RankListPresenter extends BasePresenter<RankListActivity> {

    RankSalesModel salesModel = RankSalesModel.getsInstance();

    public RankListPresenter(RankListActivity view) {
        super(view);
    }

    public void loadMonthSales(String monthKey, int pageIndex) {
        // FiltrateParams.filterKey is read at call time, so its current value goes with each page
        // request.
        addDisposable(salesModel.getCarSaleMonthList(monthKey, FiltrateParams.filterKey, pageIndex,view));
    }

    public void selectPopupItem(RankListPopupBean popupBean,String selectSerialLevelKey) {
        List<RankListPopupBean.PopupBean> list = popupBean.getList();
        // Clears every non-matching entry's flag. With keys -1, 1, 2 and selection 2, only the
        // third entry is selected and select becomes 2; if no key matches, all flags end up false
        // and select keeps its old value.
        for (int i = 0; i < list.size(); i++) {
            RankListPopupBean.PopupBean bean = list.get(i);
            if(bean.getKey().equals(selectSerialLevelKey)){
                bean.setSelected(true);
                popupBean.setSelect(i);
            }else{
                bean.setSelected(false);
            }
        }

    }

    public String getPopupValue(String selectSerialLevelKey, RankListPopupBean popupBean) {
        List<RankListPopupBean.PopupBean> list = popupBean.getList();
        for (int i = 0; i < list.size(); i++) {
            RankListPopupBean.PopupBean bean = list.get(i);
            if (bean.getKey().equals(selectSerialLevelKey)) {
               // Returns the matched entry's value, except for the key -1, which gives the label
               // 价格; no match also gives 价格.
               return selectSerialLevelKey.equals("-1") ? "价格" : bean.getValue();
            }
        }
        return "价格";

    }

    public void loadShareInfo(String id) {
        addDisposable(salesModel.getShareInfo(id,FiltrateParams.shareParamKey,view));
    }
}
