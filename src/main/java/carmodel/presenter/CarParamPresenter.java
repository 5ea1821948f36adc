/*
 * Drives a car parameter table. handleParamsResult takes a loaded result and builds its rows in
 * batches on a Flowable, appending each batch to allRows and redrawing. allRows and carSummaries
 * run in parallel: cell i of every row belongs to car i, so every removal, filter or reorder must
 * change both at the same position. Filtering keeps the cars whose filterKey holds every requested
 * key and shows deep-cloned rows without the dropped columns, while selecting a car moves its
 * column to the front of a cloned copy. removeEmptyRows drops rows whose cells are all empty and
 * records the list it was given in paramRows, which later redraws reuse.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.drarono.library.ylog.YLog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public class CarParamPresenter extends BasePresenter<RequestListener> {
    private static final String TAG = "CarParamPresenter";
    private final CarModelParamModel paramModel;
    /**
     * 参数页车款数据
     */
    private List<CarSummary> carSummaries;
    /**
     * 过滤后的CarSummary集合
     */
    private List<CarSummary> filteredCarSummaries;
    /**
     * 移除空行后的参数行
     */
    private List<CarParamRow> paramRows;
    /**
     * 过滤后的CarParamRow集合
     */
    private List<CarParamRow> filteredParamRows;
    /**
     * 对比车款ID
     */
    private List<String> carIds;
    /**
     * True from selectCar or selectInitialCar until deselectCar or reset; while set, applyFilter
     * pins selectedCar to the front of whatever it shows.
     */
    private boolean hasSelectedCar;
    /**
     * Set by onConfigItemsSelected; decides whether configFilter is joined into filterKeys.
     */
    private boolean hasConfigFilter;
    /**
     * True once applyFilter has shown a filtered set to a ready view; selectCar and deselectCar
     * then re-run the filter instead of working on the full lists.
     */
    private boolean filterApplied;
    private CarSummary selectedCar;
    /**
     * 主过滤条件及用户配置过滤条件的组合
     */
    private String filterKeys;
    /**
     * 主过滤条件
     */
    private String primaryFilter;
    /**
     * 用户配置过滤条件
     */
    private String configFilter;
    private String carModelId;
    private String carSeriesId;
    private String regionCode;
    /**
     * True when no car model id was given; every load method then shows an error instead of
     * sending a request.
     */
    private boolean carModelInvalid;
    /**
     * Set only when the listener passed to the constructor implements CarParamView; otherwise it
     * stays null.
     */
    private CarParamView paramView;

    /**
     * The running batch stream. onNext uses it to ask for the next batch, and it is cancelled when
     * a new result arrives or on destroy.
     */
    private Subscription subscription;
    /**
     * Every batch received so far, unfiltered. removeCar edits it in place, while filters and
     * reorders work on clones, so this list keeps all columns of the remaining cars.
     */
    private List<CarParamRow> allRows = new ArrayList<>();
    /**
     * Set by reset and cleared by the next applyFilter run that finds matching cars.
     */
    private boolean resetPending = false;
    /**
     * Counts received batches; it is only written to the log.
     */
    private int receivedIndex = 0;
    public static int PROCESS_TIMES = 2;
    /**
     * Car id to preselect once its data has arrived; see selectInitialCar.
     */
    private String initialCarId;
    private String extraParam;

    /**
     * regionCode is read once here and sent with every load this presenter makes.
     */
    public CarParamPresenter(RequestListener view, String carModelId, String carSeriesId) {
        super(view);
        filterKeys = "";
        primaryFilter = "";
        configFilter = "";
        this.carModelId = carModelId;
        this.carSeriesId = carSeriesId;
        carModelInvalid = TextUtils.isEmpty(carModelId);
        regionCode = ConfigStrings.getFirstConfig();
        paramModel = CarModelParamModel.getsInstance();
        if (view instanceof CarParamView) {
            paramView = (CarParamView) view;
        }
    }

    /**
     * Same setup as the three-argument constructor, and it also keeps paramsType in extraParam.
     */
    public CarParamPresenter(RequestListener view, String carModelId, String carSeriesId, String paramsType) {
        super(view);
        filterKeys = "";
        primaryFilter = "";
        configFilter = "";
        this.carModelId = carModelId;
        this.carSeriesId = carSeriesId;
        carModelInvalid = TextUtils.isEmpty(carModelId);
        regionCode = ConfigStrings.getFirstConfig();
        paramModel = CarModelParamModel.getsInstance();
        this.extraParam = paramsType;
        if (view instanceof CarParamView) {
            paramView = (CarParamView) view;
        }
    }

    /**
     * Re-reads the compared-car ids and redraws the full car list and every loaded row, with no
     * filter or selection applied.
     */
    public void clearDisposables() {
        carIds = getSelectedCarIds();
        paramView.showCars(carSummaries, carIds);
        displayRows(allRows);
    }

    /**
     * Builds the table from a new result. The old batch stream is cancelled and allRows cleared
     * before the new stream starts, so batches of an earlier result never mix with this one.
     */
    public void handleParamsResult(CarModelParamModel.ParamsNetResult paramsResult) {
        carSummaries = paramsResult.carList;
        // No car with parameters: the processor below has no rows to give, so the page shows its empty state.
        if (ListUtils.isEmpty(carSummaries)) {
            paramView.showError("暂无车款参数");
            return;
        }
        paramView.showCars(carSummaries, carIds);
        // Requests this model's filter conditions and their display names; the view listener is
        // handed to the model with each request.
        addDisposable(paramModel.getCarParamFilterConditions("car_param_filter", carModelId, view));
        addDisposable(paramModel.getCarParamFilterShowName("car_filter_show_name", view));
        carIds = getSelectedCarIds();
        if (subscription != null) {
            subscription.cancel();
        }
        allRows.clear();
        // BackpressureStrategy.MISSING adds no buffer, so the loop below paces itself by checking
        // requested(), and the subscriber asks for exactly one batch at a time. Processing runs on
        // IoScheduler and delivery on MainScheduler.
        Flowable.create(new FlowableOnSubscribe<List<CarParamRow>>() {
            @Override
            public void subscribe(FlowableEmitter<List<CarParamRow>> e) throws Exception {
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        Log.i("rxProcess1", "  cancel");
                    }
                });
                CarModelParamModel.FinalResult finalResult = new CarModelParamModel.FinalResult();
                int lastGroup = 0;
                int processForTimes = 0;
                // Because onNext asks for one more batch only after redrawing, the next batch is
                // built only after the previous one has been shown.
                while (true) {
                    // 下游未请求数据时持续等待
                    if (e.requested() == 0) {
                        continue;
                    }
                    if (!e.isCancelled()) {
                        // Each call builds one batch starting at group lastGroup. An index of -1
                        // marks the last batch, which is still emitted before the stream
                        // completes.
                        FormattedData formattedData = finalResult.process(paramsResult, 0, lastGroup);
                        if (formattedData.index != -1) {
                            // Resume after the last group handled; for example, a batch ending at
                            // lastGroupIndex 3 makes the next call start at group 4.
                            lastGroup = formattedData.lastGroupIndex + 1;
                            processForTimes++;
                            if (!e.isCancelled()) {
                                e.onNext(formattedData.allData);
                            }
                        } else {
                            if (!e.isCancelled()) {
                                e.onNext(formattedData.allData);
                            }
                            e.onComplete();
                            break;
                        }
                    } else {
                        // A cancelled stream stops building batches and never completes.
                        break;
                    }
                }
            }
        }, BackpressureStrategy.MISSING).subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new Subscriber<List<CarParamRow>>() {

            @Override
            public void onNext(List<CarParamRow> value) {
                Log.i("rxProcess1", "onNext: 接受index=" + receivedIndex);
                receivedIndex++;
                // Rows accumulate, and the whole list is redrawn each time, so the table grows
                // batch by batch.
                allRows.addAll(value);
                displayRows(allRows);
                // Pulls the next batch only after this one is on screen.
                subscription.request(1);
                // Runs after every batch so the preselected car is pinned as soon as its column
                // exists.
                selectInitialCar();
            }

            @Override
            public void onSubscribe(Subscription s) {
                // Asks for the first batch. The Subscription is stored so onNext can request more
                // and a later result or cancelSubscription can stop the stream.
                s.request(1);
                subscription = s;

            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged; the view gets no callback here.
                Log.e("rxProcess1", " onError: processForTimes:" + t.toString());
            }

            @Override
            public void onComplete() {
                Log.i("rxProcess1", " onComplete: processForTimes:");
                //展示已保存的过滤数据
                applyFilter(filterKeys);

                // Runs again after the saved filter so the preselected car is pinned within the
                // set that applyFilter just showed.
                selectInitialCar();
                paramView.onDataLoaded();
            }
        });
    }

    /**
     * The loading indicator is shown only when the compare cache holds cars. carIds is refreshed
     * before the request so the later showCars calls mark the compared cars.
     */
    public void loadData(String paramType, RequestListener view) {
        if (carModelInvalid) {
            this.paramView.showError("初始车型数据有误");
        } else {
            YLog.debug(TAG + ": " + "CarParamsPresenter -------------loadData");
            if (!ListUtils.isEmpty(getSelectedCarIds())) {//对比不为空的时候需要显示加载框
                paramView.setLoading(true);
            } else {
                paramView.setLoading(false);
            }
            carIds = getSelectedCarIds();
            addDisposable(paramModel.loadParamsDataRx(paramType, carModelId, carSeriesId, regionCode, view));
        }
    }

    /**
     * Same checks as loadData, with paramsType passed on to the model.
     */
    public void loadDataWithParam(String paramType, RequestListener view, String paramsType) {
        if (carModelInvalid) {
            this.paramView.showError("初始车型数据有误");
        } else {
            YLog.debug(TAG + ": " + "CarParamsPresenter -------------loadData");
            if (!ListUtils.isEmpty(getSelectedCarIds())) {//对比不为空的时候需要显示加载框
                paramView.setLoading(true);
            } else {
                paramView.setLoading(false);
            }
            carIds = getSelectedCarIds();
            addDisposable(paramModel.loadParamsDataRx(paramType, carModelId, carSeriesId, regionCode, view, paramsType));
        }

    }

    /**
     * 拉取参数页数据
     */
    public void loadDataByCarIds(String paramType, String carId, RequestListener view) {
        if (carModelInvalid) {
            this.paramView.showError("初始车型数据有误");
        } else {
            YLog.debug(TAG + ": " + "CarParamsPresenter -------------loadData");
            if (!ListUtils.isEmpty(getSelectedCarIds())) {//对比不为空的时候需要显示加载框
                paramView.setLoading(true);
            } else {
                paramView.setLoading(false);
            }
            carIds = getSelectedCarIds();
            // carId is passed to the model along with the model, series and region ids.
            addDisposable(paramModel.loadParamsDataByCarIds(paramType, carModelId, carSeriesId, regionCode, carId, view));
        }

    }

    /**
     * Sends the same request as loadDataByCarIds.
     */
    public void reloadDataByCarIds(String paramType, String carId, RequestListener view) {
        if (carModelInvalid) {
            this.paramView.showError("初始车型数据有误");
        } else {
            YLog.debug(TAG + ": " + "CarParamsPresenter -------------loadData");
            if (!ListUtils.isEmpty(getSelectedCarIds())) {//对比不为空的时候需要显示加载框
                paramView.setLoading(true);
            } else {
                paramView.setLoading(false);
            }
            carIds = getSelectedCarIds();
            addDisposable(paramModel.loadParamsDataByCarIds(paramType, carModelId, carSeriesId, regionCode, carId, view));
        }

    }

    /**
     * Returns 0 until a result with cars has arrived.
     */
    public int getCarCount() {
        return ListUtils.isEmpty(carSummaries) ? 0 : carSummaries.size();
    }

    /**
     * Hides the loading indicator and shows rows; it does nothing when paramView is null.
     */
    private void displayRows(List<CarParamRow> rows) {
        Log.i("CarModelParamModel", "loading消失" + System.currentTimeMillis());
        if (paramView != null) {
            paramView.hideLoading();
            paramView.showParamRows(rows);
        }
    }

    /**
     * Returns null rather than an empty list when the compare cache is empty, and skips cached
     * cars whose id is null.
     */
    private List<String> getSelectedCarIds() {
        ArrayList<CarSummary> tmpCarSummaries = CompareCarCache.getInstance().getCompareCars(false);
        List<String> carIds;
        if (ListUtils.isEmpty(tmpCarSummaries)) {
            carIds = null;
        } else {
            carIds = new ArrayList<>();
            for (CarSummary summary : tmpCarSummaries) {
                if (summary.getCarId() != null) {
                    carIds.add(summary.getCarId());
                }
            }
        }
        return carIds;
    }

    /**
     * Removes a car's column from the loaded data and redraws, keeping any active filter or
     * selection.
     */
    public void removeCar(CarSummary carSummary) {
        if (carSummaries.isEmpty()) {
            paramView.showError(CommonUtils.getStringSafely(R.string.carmodel_s_net_error_param));
        } else {
            // Position of the car's column in every row; a car not in the list leaves everything
            // unchanged.
            int index = carSummaries.indexOf(carSummary);
            if (index != -1) {
                //移除carSummaries
                carSummaries.remove(index);
                if (carSummaries.isEmpty()) {
                    paramView.showError(CommonUtils.getStringSafely(R.string.carmodel_s_net_error_param));
                } else {
                    //移除allRows中对应的cell
                    int rowCount = allRows.size();
                    for (int i = 0; i < rowCount; i++) {
                        // Removing the same index from every row keeps cells aligned with
                        // carSummaries; for example, removing car B from [A,B,C] drops cell 1 from
                        // each row.
                        allRows.get(i).getCells().remove(index);
                    }
                    removeEmptyRows(allRows);
                    // With a filter active, the filter is re-run on the reduced data and does its
                    // own drawing.
                    if (!TextUtils.isEmpty(filterKeys)) {
                        if (filterKeys.split(",").length != 0) {
                            applyFilter(filterKeys);
                            return;
                        }
                    } else {
                        // Without a filter, the selected car is pinned again; when it is still
                        // present, moveCarToFront has already drawn the table, hence the return.
                        moveCarToFront(selectedCar, carSummaries, allRows);
                        if (carSummaries.contains(selectedCar)) {
                            return;
                        }
                    }

                    paramView.showCars(carSummaries, carIds);
                    // paramRows is whichever list removeEmptyRows was last given. Here that is
                    // allRows.
                    paramView.showParamRows(paramRows);
                }
            }
        }
    }

    /**
     * Ignored until cars are loaded. With config filter "c1,c2", primary "p1" gives filterKeys
     * "p1,c1,c2", and an empty primary gives ",c1,c2", whose empty first key applyFilter skips.
     */
    public void setPrimaryFilter(@NonNull String filterKey) {
        if (!ListUtils.isEmpty(carSummaries)) {
            primaryFilter = filterKey;
            if (hasConfigFilter) {
                filterKeys = primaryFilter + "," + configFilter;
            } else {
                filterKeys = primaryFilter;
            }
            applyFilter(filterKeys);
        }
    }

    /**
     * An empty primary gives config alone, such as "c1,c2"; without a config filter, filterKeys
     * falls back to the primary filter alone.
     */
    private void setConfigFilter(@NonNull String filterKey) {
        configFilter = filterKey;
        if (hasConfigFilter) {
            if (!TextUtils.isEmpty(primaryFilter)) {
                filterKeys = primaryFilter + "," + configFilter;
            } else {
                filterKeys = configFilter;
            }
        } else {
            filterKeys = primaryFilter;
        }
        applyFilter(filterKeys);
    }

    /**
     * Both filtered lists are emptied at the start of each run, so results from earlier runs never
     * accumulate.
     */
    private void applyFilter(String filterKeys) {
        if (filteredCarSummaries == null) {
            filteredCarSummaries = new ArrayList<>();
        } else {
            filteredCarSummaries.clear();
        }

        if (filteredParamRows == null) {
            filteredParamRows = new ArrayList<>();
        } else {
            filteredParamRows.clear();
        }
        carIds = getSelectedCarIds();
        // String.split drops trailing empty strings, so only a string made of commas, such as ",",
        // yields no keys; an empty filterKeys yields one empty key, which the loop below skips, so
        // every car matches.
        String[] splitKeys = filterKeys.split(",");
        //若没有配置任何过滤条件，则显示所有车款的所有参数项
        if (splitKeys.length == 0) {
            // The full lists are shown, with the selected car pinned when there is one.
            filterApplied = false;
            if (paramView != null && paramView.isReady()) {
                if (hasSelectedCar) {
                    if (!ListUtils.isEmpty(filteredCarSummaries) && !ListUtils.isEmpty(filteredParamRows)) {
                        moveCarToFront(selectedCar, filteredCarSummaries, filteredParamRows);
                    } else {
                        moveCarToFront(selectedCar, carSummaries, allRows);
                    }
                } else {
                    removeEmptyRows(allRows);
                    paramView.setFilterEmpty(false);
                    paramView.showCars(carSummaries, carIds);
                    paramView.showParamRows(paramRows);
                }
            }
        } else if (!ListUtils.isEmpty(carSummaries)) {
            //CarSummary中记录了车款的保有主轴和配置细项的keys，因此用每个CarSummary过滤keys，符合条件的放入filterCarSummaries中
            for (CarSummary carSummary : carSummaries) {
                //过滤条件集合
                List<String> filterConditions = Arrays.asList(carSummary.getFilterKey().split(","));
                // A car passes only if it has every non-empty key; for example, keys "a,b" reject
                // a car whose filterKey is "a,c".
                boolean result = true;
                for (String filterKey : splitKeys) {
                    if (!TextUtils.isEmpty(filterKey) && result) {
                        result = filterConditions.contains(filterKey);
                    }
                }
                if (result) {
                    filteredCarSummaries.add(carSummary);
                }
            }
            // When no car matches, only the filter-empty state is set; nothing else is redrawn.
            if (ListUtils.isEmpty(filteredCarSummaries)) {
                if (paramView != null && paramView.isReady()) {
                    paramView.setFilterEmpty(true);
                }
            } else {
                // Rows and cells are cloned so that removing columns below leaves allRows intact
                // for later filters.
                try {
                    for (CarParamRow initialRow : allRows) {
                        CarParamRow clonedRow = initialRow.clone();
                        List<Cell> cells = initialRow.getCells();
                        List<Cell> clonedCells = new ArrayList<>();
                        for (Cell initialCell : cells) {
                            Cell clonedCell = initialCell.clone();
                            clonedCells.add(clonedCell);
                        }
                        clonedRow.setCells(clonedCells);
                        filteredParamRows.add(clonedRow);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Collects the columns of the cars that failed the filter.
                List<Integer> removeIndexes = new ArrayList<>();
                for (int i = 0; i < carSummaries.size(); i++) {
                    CarSummary item = carSummaries.get(i);
                    if (filteredCarSummaries.indexOf(item) == -1) {
                        removeIndexes.add(i);
                    }
                }

                // Removing from the highest index down keeps lower indexes valid: for cells
                // [a,b,c,d] with indexes [0,2], removing 2 and then 0 leaves [b,d], whereas
                // ascending order would leave [b,c]. The int cast selects remove(int) rather than
                // remove(Object).
                for (int j = removeIndexes.size() - 1; j >= 0; j--) {
                    for (int i = 0; i < allRows.size(); i++) {
                        filteredParamRows.get(i).getCells().remove((int) removeIndexes.get(j));
                    }
                }

                // paramRows now refers to the filtered rows.
                removeEmptyRows(filteredParamRows);
                if (paramView != null && paramView.isReady()) {
                    paramView.clearFilter();
                    filterApplied = true;
                    paramView.setFilterEmpty(false);
                    if (hasSelectedCar) {
                        moveCarToFront(selectedCar, filteredCarSummaries, filteredParamRows);
                    } else {
                        paramView.showCars(filteredCarSummaries, carIds);
                        paramView.showParamRows(filteredParamRows);
                    }
                }
                // An applyFilter run that finds matching cars ends the pending reset.
                if (resetPending) {//如果已经重置了过滤条件，则重置为未重置
                    resetPending = false;
                }
            }
        }
    }

    /**
     * 移除空行，并将结果保存为paramRows
     */
    private void removeEmptyRows(List<CarParamRow> rows) {
        // A null list is ignored, and paramRows keeps its previous value.
        if (rows == null) {
            return;
        }
        // The given list itself is stored and edited in place, so the caller's list loses its
        // empty rows too.
        paramRows = rows;
        ListIterator<CarParamRow> iterator = paramRows.listIterator();
        while (iterator.hasNext()) {
            CarParamRow ParamRow = iterator.next();
            // Rows of rowType 2 are kept even when all their cells are empty.
            if (ParamRow.rowType != 2) {//rowType为2的行保留，其余行移除空行
                boolean emptyRow = true;
                //遍历所有cell
                for (Cell rowCell : ParamRow.getCells()) {
                    //有一项不为空，则该行不为空
                    if (rowCell.isEmpty() == false) {
                        emptyRow = false;
                        break;
                    }
                }
                if (emptyRow) {
                    //移除行
                    iterator.remove();
                } else {
                    //该行不为空，重新初始化并更新该行的显示
                    ParamRow.setCells(ParamRow.getCells());
                }
            }
        }
    }

    /**
     * 选中车款
     */
    public void selectCar(CarSummary carSummary) {
        // While a filter is applied, the filter is re-run and pins the car within the filtered
        // set; otherwise the car is moved within the full lists.
        hasSelectedCar = true;
        selectedCar = carSummary;
        if (filterApplied) {
            applyFilter(filterKeys);
        } else {
            moveCarToFront(carSummary, carSummaries, allRows);
        }
    }

    /**
     * 设置带进来车款ID
     */
    public void setInitialCarId(String initialCarId) {
        this.initialCarId = initialCarId;
    }

    /**
     * 若有带进来的车款ID，则选中此车款。
     */
    private void selectInitialCar() {
        // Does nothing until an initial id is set and cars are loaded.
        if (!TextUtils.isEmpty(initialCarId)) {
            if (!ListUtils.isEmpty(carSummaries)) {
                for (CarSummary carSummary : carSummaries) {
                    // The last car with that id wins. If none matches, selectedCar keeps its
                    // previous value, possibly null, and selectCar then takes moveCarToFront's
                    // not-found path.
                    if (carSummary.getCarId().equals(initialCarId)) {
                        selectedCar = carSummary;
                    }
                }
                selectCar(selectedCar);
            }
        }
    }

    /**
     * 将选中车款移动到结伴对比行列表最前方
     */
    private void moveCarToFront(CarSummary carSummary, List<CarSummary> carSummaries, List<CarParamRow> paramRows) {
        // The given lists are never changed; the reordered table is built on copies and shown.
        carIds = getSelectedCarIds();
        int index = carSummaries.indexOf(carSummary);
        // A car not in the list is shown as no selection, and the lists are drawn unchanged.
        if (index == -1) {
            if (paramView.isReady()) {
                paramView.showEmptyCars();
                paramView.showParamRows(paramRows);
                paramView.showCars(carSummaries, carIds);
            }
        } else {
            //只需要调换carSummaries，paramRows集合即可
            ArrayList<CarSummary> modifiableCarSummaries = new ArrayList<>(carSummaries);
            modifiableCarSummaries.remove(index);
            modifiableCarSummaries.add(0, carSummary);
            List<CarParamRow> modifiableParamRows = new ArrayList<>();
            try {
                for (CarParamRow initialRow : paramRows) {
                    CarParamRow clonedRow = initialRow.clone();
                    List<Cell> cells = initialRow.getCells();
                    List<Cell> clonedCells = new ArrayList<>();
                    for (Cell initialCell : cells) {
                        Cell clonedCell = initialCell.clone();
                        clonedCells.add(clonedCell);
                    }
                    clonedRow.setCells(clonedCells);
                    modifiableParamRows.add(clonedRow);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            if (modifiableCarSummaries.size() != 0 || modifiableParamRows.size() != 1) {
                int rowCount = modifiableParamRows.size();
                for (int i = 0; i < rowCount; i++) {
                    // Moves the selected column to the front and makes it the fixed cell; for cars
                    // [A,B,C] with C selected, cells [a,b,c] become [c,a,b].
                    Cell cell = modifiableParamRows.get(i).getCells().get(index);
                    modifiableParamRows.get(i).setFixedCell(cell);
                    modifiableParamRows.get(i).getCells().remove(index);
                    modifiableParamRows.get(i).getCells().add(0, cell);
                }
            }
            // paramRows now refers to this reordered copy.
            removeEmptyRows(modifiableParamRows);

            paramView.showCars(modifiableCarSummaries, carIds);
            paramView.showFilteredRows(modifiableParamRows);
            paramView.showCars(modifiableCarSummaries, carIds);
            paramView.showSelectedCar(carSummary, carIds);
        }

    }


    /**
     * Clears the selection and redraws the filtered set, or the full lists when no filter is
     * applied.
     */
    public void deselectCar() {
        hasSelectedCar = false;
        selectedCar = null;
        if (filterApplied) {
            applyFilter(filterKeys);
        } else {
            removeEmptyRows(allRows);
            carIds = getSelectedCarIds();
            paramView.showCars(carSummaries, carIds);
            paramView.showParamRows(allRows);
        }
    }

    /**
     * The selection is cleared first so removeCar does not pin the removed car again.
     */
    public void clearAndRemoveCar(CarSummary car) {
        selectedCar = null;
        removeCar(car);
    }

    public void onConfigItemsSelected(LinkedHashSet<ConfigItemBean> selectedItems) {
        // With no items selected, the config filter is cleared and the filter re-run, which leaves
        // the primary filter alone in effect.
        if (ListUtils.isEmpty(selectedItems)) {//无选中项
            hasConfigFilter = false;
            configFilter = "";
            setConfigFilter(configFilter);
        } else {
            hasConfigFilter = true;
            // Joins the items' filter names with commas; for example, items "x" and "y" give
            // "x,y".
            StringBuilder keysBuilder = new StringBuilder();
            for (ConfigItemBean item : selectedItems) {
                if (keysBuilder.length() != 0) {
                    keysBuilder.append(",");
                }
                keysBuilder.append(item.filterName);
            }
            String finalKey = keysBuilder.toString().trim();
            setConfigFilter(finalKey);
        }
    }

    /**
     * Only resets state and redraws nothing; the next applyFilter run uses the cleared keys.
     */
    public void reset() {
        hasSelectedCar = false;
        hasConfigFilter = false;
        filterApplied = false;
        resetPending = true;
        filterKeys = "";
        primaryFilter = "";
        configFilter = "";
        selectedCar = null;
    }

    public void onParamsResult(CarModelParamModel.ParamsNetResult paramsResult, boolean hasCache) {
    }

    public void loadSerialData(String masterBrandId) {
        paramModel.getSerialDataBySerialId(masterBrandId);
    }


    /**
     * 取消异步订阅
     */
    public void cancelSubscription() {
        // The field is nulled so that handleParamsResult does not cancel the same stream again.
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops batch delivery once the presenter is destroyed.
        super.onDestroy();
        cancelSubscription();
    }
}
