/*
 * Loads import-car filter conditions for the view. It flattens the returned year groups into one
 * list of display rows, and builds a colour list with a leading all-colours entry.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.ImportCarConditions;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ImportConditionsPresenter extends BasePresenter<RequestListener> {

    private HomeImportModel   homeImportModel = HomeImportModel.getsInstance();

    public ImportConditionsPresenter(RequestListener baseView) {
        super(baseView);
    }

    public void loadConditions(String cityId, String brandId, String channelId, String carPageNo) {
        Disposable disposable = homeImportModel.getConditions(cityId, brandId, channelId, carPageNo, mView);
        addDisposable(disposable);
    }

    /**
     * Builds a flat list: an optional all row, then, for each non-null year group, a year header
     * row followed by its children. Groups 2020:[A,B] and 2021:[C] with isCheckAll give [all,
     * 2020, A, B, 2021, C]. The child whose id equals carId is marked selected.
     */
    public List<ImportCarConditions.CarsBean.ChildBean> buildChildList(List<ImportCarConditions.CarsBean> carBeans, boolean isCheckAll, String carId) {
        List<ImportCarConditions.CarsBean.ChildBean> list = new ArrayList<>();
        if (isCheckAll) {
            ImportCarConditions.CarsBean.ChildBean all = new ImportCarConditions.CarsBean.ChildBean();
            all.isAll = true;
            all.setBrandId("");
            all.setBrandName("");
            all.setCarId("");
            all.setCarName("");
            all.setGoodsType("");
            all.setGoodsTypeDesc("");
            all.setMakeId("");
            all.setMakeName("");
            all.setModelId("");
            all.setModelName("");
            // The all row is selected only when no carId is given.
            if (StringUtils.isEmpty(carId)) {
                all.isSelected = true;
            }
            list.add(all);
        }

        List<ImportCarConditions.CarsBean.ChildBean> childBeans;
        ImportCarConditions.CarsBean.ChildBean childBean;
        String tempYear;
        // carBeans must be non-null.
        for (ImportCarConditions.CarsBean carsBean : carBeans) {
            if (carsBean != null) {
                tempYear = carsBean.getYear();
                childBean = new ImportCarConditions.CarsBean.ChildBean();
                childBean.isYear = true;
                childBean.setYear(tempYear);
                list.add(childBean);
                childBeans = carsBean.getChild();
                if (childBeans != null && childBeans.size() != 0) {
                    for (ImportCarConditions.CarsBean.ChildBean bean : childBeans) {
                        String id = bean.getCarId();
                        // Children are the response's own objects, so they are marked in place.
                        // isSelected is only ever set to true here and is never cleared.
                        if (!StringUtils.isEmpty(carId) && id.equals(carId)) {
                            // 选中
                            bean.isSelected = true;
                        }
                        list.add(bean);
                    }
                }
            }
        }

        return list;
    }

    /**
     * sourceList must be non-null; the all-colours label is always at index 0.
     */
    public List<String> buildColorList(List<String> sourceList) {
        List<String> colorList = new ArrayList<>();
        colorList.add("全部颜色");
        colorList.addAll(sourceList);
        return colorList;
    }
}
