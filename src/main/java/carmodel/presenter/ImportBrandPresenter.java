/*
 * Presenter for the imported-car screen. It loads header and brand data through a model singleton,
 * registering each Disposable with addDisposable and sending results to the given callback. It
 * then flattens grouped brands into one list and derives the index titles from that list.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.ImportBrandBean;
import com.ralvadex.carmodel.bean.ImportBrandGroupBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.carmodel.view.fragment.HomeImportFragment;

import java.util.ArrayList;
import java.util.List;

public class ImportBrandPresenter extends BasePresenter<HomeImportFragment> {

    HomeImportModel importModel;
    /**
     * Public flags for callers; nothing in this class sets or reads them.
     */
    public boolean brandsLoaded;
    public boolean headerLoaded;

    public ImportBrandPresenter(HomeImportFragment view) {
        super(view);
        importModel = HomeImportModel.getsInstance();
    }

    /**
     * 请求进口车头部数据
     */
    public void loadImportHeader(String cityId, CarModelView callback, boolean baoV) {
        addDisposable(importModel.getImportHeaderData(cityId, callback, baoV));
    }

    /**
     * 请求进口车品牌列表
     */
    public void loadBrandList(String master, CarModelView callback, boolean baoV) {
        addDisposable(importModel.getBrandList(master, callback, baoV));
    }


    /**
     * 把品牌分组数据展开成列表，每组第一个品牌标记显示首字母
     */
    public void flattenBrandGroups(List<ImportBrandBean> brands, List<ImportBrandGroupBean> flatItems) {
        // The brands list is cleared and refilled in place, so the caller's list reference stays
        // the same; each item also gets its group's label.
        brands.clear();
        for (ImportBrandGroupBean groupBean : flatItems) {
            if (groupBean == null) continue;
            String group = groupBean.getGroup();
            List<ImportBrandBean> items = groupBean.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    ImportBrandBean importBrandBean = items.get(i);
                    if (importBrandBean == null) continue;
                    // Only index 0 of each group is flagged. If that item is null it is skipped,
                    // and then no item of that group shows the initial.
                    if (i == 0) {
                        importBrandBean.showInitial = true;
                    }
                    importBrandBean.group = group;
                    brands.add(importBrandBean);
                }
            }
        }
    }

    /**
     * 获取分组的字母数据
     */
    public String[] getGroupTitles(List<ImportBrandBean> brands) {
        String[] groupLetters;
        if (brands == null) {
            groupLetters = new String[0];
        } else {
            List<String> tempLetters = new ArrayList<>();
            String tempLetter = "";
            for (ImportBrandBean bean : brands) {
                if (bean == null) continue;
                // A title is added each time the group differs from the previous non-null item, so
                // groups A, A, B give A, B, and a group that reappears later is added again.
                if (!tempLetter.equals(bean.group)) {
                    tempLetter = bean.group;
                    tempLetters.add(tempLetter);
                }
            }

            if (tempLetters.size() > 0) {
                // A leading "热" entry is added only when at least one group was found, e.g. A, B
                // becomes 热, A, B; an empty list gives an empty array.
                tempLetters.add(0, "热");
            }

            groupLetters = tempLetters.toArray(new String[tempLetters.size()]);
        }
        return groupLetters;
    }
}
