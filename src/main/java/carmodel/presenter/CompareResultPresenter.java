/*
 * Runs a side-by-side car comparison screen. It keeps the list of car ids, asks CarModelParamModel
 * to load or update the comparison, and pushes each result to CompareView. compareCallback caches
 * the summaries, all parameter rows, differing rows and group keys, then renders according to
 * showingDifferentOnly. Adding or replacing a car changes carIds in place and reloads through the
 * model. Removing a car edits the cached rows locally and recomputes the differing rows without a
 * reload.
 */
package carmodel.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

/**
 * desc   : 单车型车型对比Presenter
 */
public class CompareResultPresenter extends BasePresenter<CompareView> {
    private static final String TAG = "CompareResultPresenter";
    private final CarShareModel shareModel;
    private CompareView compareView;
    private CarModelParamModel paramModel;
    private List<String> carIds;
    /**
     * Set only in setCarIds, so later add or remove calls on carIds do not change it.
     */
    private boolean carIdsEmpty;
    private List<CarSummary> carSummaries;
    private List<CarParamRow> allRows;
    /**
     * Points at the same list object as either allRows or differentRows; it is null until
     * showAllRows or showDifferentRows runs.
     */
    private List<CarParamRow> shownRows;
    private List<CarParamRow> differentRows;
    private boolean showingDifferentOnly = false;
    /**
     * Starts true; collapseDetails and expandDetails act only when it holds the value they flip.
     */
    private boolean expanded = true;
    private List<CarParamsKeyBean.GroupProperty> groupProperties;
    CarCompareRelateBean relateBean;
    /**
     * loadCompareData, addCar and onCarSelected all share this callback, so each result replaces
     * every cached list.
     */
    ResultObserver<CarModelParamModel.FinalResult> compareCallback = new ResultObserver<CarModelParamModel.FinalResult>() {
        @Override
        public void handleSuccess(CarModelParamModel.FinalResult result) {
            onFinalResult(result);
        }

        public void onFinalResult(CarModelParamModel.FinalResult result) {
            // A result that arrives after the view is inactive is dropped, and the cached lists
            // stay as they were.
            if (compareView.isViewActive()) {
                // An empty result returns before caching, so the previous lists remain and
                // setLoading(false) is not called.
                if (ListUtils.isEmpty(result.allData)) {
                    compareView.showMessage("暂无数据~");
                    return;
                }
                carSummaries = result.carList;
                allRows = result.allData;
                differentRows = result.differentData;
                groupProperties = result.keys;
                // The count comes from carIds rather than carSummaries, which can hold the
                // trailing add-car placeholder.
                compareView.setCount(carIds.size());
                compareView.showCars(carSummaries);
                showRows();
                compareView.setLoading(false);
            }
        }

        @Override
        public void handleError(Throwable e) {
            // This path does not check isViewActive and does not call setLoading(false).
            compareView.showMessage(CommonUtils.getStringSafely(R.string.carmodel_s_loading_net_fialed_txt));
        }
    };

    public CompareResultPresenter(CompareView view, List<String> carIds, CarCompareRelateBean relateBean) {
        super(view);
        compareView = view;
        // Keeps the caller's list object, so later add, set and remove calls are visible through
        // getCarIds and to the caller.
        setCarIds(carIds);
        paramModel = CarModelParamModel.getsInstance();
        shareModel = new CarShareModel();
        this.relateBean = relateBean;
    }

    public void setCarIds(List<String> carIds) {
        this.carIds = carIds;
        carIdsEmpty = ListUtils.isEmpty(carIds);
    }

    public void updateCarSummary(int i, CarSummary carSummary) {
        compareView.updateCar(i, carSummary);
    }

    public void clearDisposables() {
        compareView.clearContent();
    }

    public void collapseDetails() {
        if (!expanded) {
            expanded = true;
            compareView.showDetails(false);
        }
    }

    public void expandDetails() {
        if (expanded) {
            expanded = false;
            compareView.showDetails(true);
        }
    }

    public void loadCompareData() {
        if (carIdsEmpty) {
            compareView.showMessage("初始车型数据有误");
            return;
        }
        if (paramModel == null) {
            paramModel = CarModelParamModel.getsInstance();
        }
        compareView.showMessage("加载中...");
        // The model receives the same carIds list that addCar and onCarSelected later change.
        paramModel.loadCompareData(carIds, relateBean).subscribe(compareCallback);
    }

    public void addCar(CarSummary carSummary) {
        if (carIds.contains(carSummary.getCarId())) {
            ToastUtils.show(CommonUtils.getStringSafely(R.string.carmodel_s_modelcompare_addrepeat));
        } else {
            carIds.add(carSummary.getCarId());
            compareView.showLoading("加载中.....");
            // Passes the group keys from the last successful result; they are null if no load has
            // completed.
            paramModel.updateCompareData(carIds, relateBean, groupProperties).subscribe(compareCallback);
        }
    }

    public void onCarSelected(int i, int resultCode, Intent data) {
        // The chosen id is read from preferences under "compare_carid", not from the intent. It is
        // cleared at once, even when it turns out to be a duplicate, so a later call cannot reuse
        // it.
        if (!TextUtils.isEmpty(AutoEasyPrefs.getInstance(CarModelBundle.class).getStringOrEmpty("compare_carid"))) {
            String carId = AutoEasyPrefs.getInstance(CarModelBundle.class).getStringOrEmpty("compare_carid");
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString("compare_carid", "");
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
            if (carIds.contains(carId)) {
                ToastUtils.show(CommonUtils.getStringSafely(R.string.carmodel_s_modelcompare_addrepeat));
            } else {
                // An index past the end of carIds changes nothing and starts no reload.
                if (i < carIds.size()) {
                    carIds.set(i, carId);
                    paramModel.updateCompareData(carIds, relateBean, groupProperties).subscribe(compareCallback);
                }
            }
        }
    }

    /**
     * carSummaries, carIds and each row's cells must line up by column, because the same index is
     * used to remove from every row.
     */
    public void removeCar(int carSummaryIndex) {
        if (carSummaryIndex >= 0 && carSummaries.size() > carSummaryIndex) {
            String carId = carSummaries.get(carSummaryIndex).getCarId();
            CompareCarCache.getInstance().setCompareSelected(carId, false);
            // carId is a String, so this removes by value, not by position.
            carIds.remove(carId);
            carSummaries.remove(carSummaryIndex);
            for (int i = 0, z = allRows.size(); i < z; i++) {
                allRows.get(i).getCells().remove(carSummaryIndex);
            }
            // Removing a column can make rows that differed become identical, so the differing set
            // is rebuilt.
            refreshDifferentRows();
            compareView.setCount(carIds.size());
            // When only the add-car placeholder is left, the screen shows an error message and
            // stays loading.
            if (carSummaries.size() == 1 && carSummaries.get(0) == CarSummary.FAKE_ADD_CAR_SUMMARY) {
                compareView.showMessage(CommonUtils.getStringSafely(R.string.carmodel_s_net_error_param));
                compareView.setLoading(true);
                return;
            }
            // Example: with 10 real cars and no placeholder, removing one leaves 9 whose last
            // entry is real. The placeholder and one empty cell per row are then appended, giving
            // 10 entries again.
            if (carSummaries.size() < 10 && carSummaries.get(carSummaries.size() - 1) != CarSummary.FAKE_ADD_CAR_SUMMARY) {
                // Removing the placeholder before adding it keeps at most one, always at the end.
                carSummaries.remove(CarSummary.FAKE_ADD_CAR_SUMMARY);
                carSummaries.add(CarSummary.FAKE_ADD_CAR_SUMMARY);
                for (int i = 0, z = allRows.size(); i < z; i++) {
                    allRows.get(i).addEmptyCell(Cell.getEmptyCell());
                }
                compareView.showCars(carSummaries);
                compareView.showRowList(shownRows);
            }
            // One real car plus the placeholder drops different-only mode and shows every row.
            if (carSummaries.size() == 2 && carSummaries.get(1) == CarSummary.FAKE_ADD_CAR_SUMMARY) {
                compareView.resetLayout();
                showingDifferentOnly = false;
                compareView.showCars(carSummaries);
                compareView.showRowList(allRows);
            } else {
                compareView.showCars(carSummaries);
                compareView.showRowList(shownRows);
            }
        }
    }

    private void refreshDifferentRows() {
        // The list is refilled in place, so shownRows still sees the new contents when it points
        // at differentRows.
        differentRows.clear();
        for (CarParamRow row : allRows) {
            row.setCells(row.getCells());
            if (!row.isSameData()) {
                differentRows.add(row);
            }
        }
    }

    public void showRows() {
        if (showingDifferentOnly) {
            showDifferentRows();
        } else {
            showAllRows();
        }
    }

    public void showDifferentRows() {
        compareView.clearRows();
        compareView.showRowList(differentRows);
        shownRows = differentRows;
        showingDifferentOnly = true;
    }

    public void showAllRows() {
        compareView.clearRows();
        compareView.showRowList(allRows);
        shownRows = allRows;
        showingDifferentOnly = false;
    }

    public List<String> getCarIds() {
        return carIds;
    }

    /**
     * Returns 0 for a null list instead of throwing.
     */
    public int getCarCount() {
        return ListUtils.isEmpty(carIds) ? 0 : carIds.size();
    }
}
