/*
 * Turns a network response of parameter groups, per-car values and car summaries into table rows
 * for a car-parameter comparison. formatNetData walks every group and field, looks up each car's
 * value for that field, and keeps a RowNetData only when at least one car has a value. process
 * wraps each RowNetData in a CarParamRowParams and adds it to allData, and also to changedData
 * when the cars' values differ. Optional-package rows are appended after the parameter rows. The
 * overload taking lastpos works in slices: each call resumes at a group index, may stop early once
 * enough rows are gathered, and adds package rows only on the final slice (index == -1).
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarParamPresenter;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.CarParamsChooseBagBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean.GroupProperty;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean.PropertyDetail;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CarModelParamDataProcessor {
    /**
     * Front text of a package cell for a car that offers the package; supportBag pairs it with the
     * price.
     */
    private final static String SUPPORT_FRONT_TXT = "○ 选配";
    /**
     * Front text shown on its own for a car without the package; no price is attached.
     */
    private final static String UNSUPPORT_FRONT_TXT = "-";
    public static final String GROUP_NAME_PACKAGE = "选配包";
    /**
     * Group id given to every package row built by getBagsLineValues, paired with
     * GROUP_NAME_PACKAGE.
     */
    public static final int GROUP_ID_PACKAGE = 74565;
    /**
     * Minimum number of rows a slice gathers before the paged formatNetData returns; it is checked
     * only after a whole group, so a slice can hold more.
     */
    private static final int stepSize = 10;


    /**
     * Single-pass build that fills the two lists in place: every formatted row goes into allData,
     * and only rows whose isSameData is false also go into changedData; package rows are then
     * appended to both.
     */
    public static void process(CarModelParamModel.ParamsNetResult paramsNetResult, List<CarParamRow> allData, List<CarParamRow> changedData) {
        List<RowNetData> rowNetDataList = formatNetData(paramsNetResult.keys, paramsNetResult.paramList, paramsNetResult.carList);
        // Nothing is added, package rows included, when formatting yields no rows or either list
        // is null.
        if (ListUtils.isEmpty(rowNetDataList) || allData == null || changedData == null) return;
        for (int i = 0; i < rowNetDataList.size(); i++) {
            RowNetData rowNetData = rowNetDataList.get(i);
            CarParamRowParams carParamRowParams = new CarParamRowParams(rowNetData);
            allData.add(carParamRowParams);
            if (!carParamRowParams.isSameData())
                changedData.add(carParamRowParams);
        }
        assembleChoosePac(paramsNetResult, allData, changedData);
    }

    /**
     * Builds one slice: rows formatted from group index lastpos onward are appended as in the
     * single-pass overload. The returned FormattedData carries lastGroupIndex to pass as lastpos
     * on the next call, or index == -1 once the last group was reached.
     */
    public static FormattedData process(CarModelParamModel.ParamsNetResult paramsNetResult, List<CarParamRow> allData, List<CarParamRow> changedData, int index, int lastpos) {
        FormattedData formattedData = formatNetData(paramsNetResult.keys, paramsNetResult.paramList, paramsNetResult.carList, index, lastpos);
        // formatNetData returns null when any input list is empty, so the result is checked before
        // reading its rows; in that case the null itself is returned.
        List<RowNetData> rowNetDataList = formattedData != null ? formattedData.rowNetDataList : null;
        // When a slice yields no rows, the method returns before appending package rows or setting
        // allData on the result.
        if (ListUtils.isEmpty(rowNetDataList) || allData == null || changedData == null)
            return formattedData;
        for (int i = 0; i < rowNetDataList.size(); i++) {
            RowNetData rowNetData = rowNetDataList.get(i);
            CarParamRowParams carParamRowParams = new CarParamRowParams(rowNetData);
            allData.add(carParamRowParams);
            if (!carParamRowParams.isSameData())
                changedData.add(carParamRowParams);
        }

        // Package rows belong at the very end of the table, so they are added only once, on the
        // slice that finished the last group.
        if (formattedData.index == -1) {//说明此时已经处理了最后一项
            assembleChoosePac(paramsNetResult, allData, changedData);
        }
        // Hands the accumulated list back on the result so the caller can show every row gathered
        // so far.
        formattedData.allData = allData;

        return formattedData;
    }

    @Keep
    public static class RowNetData {
        public int groupId;
        public String groupName;
        public PropertyDetail key;//描述参数名称、唯一标识
        public List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> values;
        public List<CarSummary> carSummaries;
        public int paramType;
        /**
         * Copied from the last car in carSummaries that has a value for this key, because each
         * match overwrites the previous one.
         */
        public boolean isConfig;
        public String shortName;

        /**
         * key must not be null, because paramType and shortName are copied from it here.
         */
        public RowNetData(int groupId, String groupName, PropertyDetail key, List<CarSummary> carSummaries, List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> values, boolean isConfig) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.key = key;
            this.carSummaries = carSummaries;
            this.values = values;
            this.isConfig = isConfig;
            this.paramType = key.paramType;
            this.shortName = key.shortName;
        }
    }

    /**
     * 将网络返回的数据格式化
     *
     * @param originKeys  网络返回的描述
     * @param values      每个车的参数
     * @param carSummarys 车摘要
     * @return 格式化后的行数据, 任一输入为空时返回 null
     */
    private static List<RowNetData> formatNetData(List<GroupProperty> originKeys, List<CarParamsNetBean.CarParamsNetDetailBean> values, List<CarSummary> carSummarys) {

        long start = System.currentTimeMillis();
        List<RowNetData> rowNetDatas = null;
        // Any empty input returns null rather than an empty list.
        if (ListUtils.isEmpty(originKeys) || ListUtils.isEmpty(carSummarys) || ListUtils.isEmpty(values))
            return rowNetDatas;
        rowNetDatas = new ArrayList<>();
        //循环描述
        int describeNum = originKeys.size();
        for (int m = 0; m < describeNum; m++) {
            //准备分组数据
            GroupProperty groupProperty = originKeys.get(m);
            // Skips null or field-less groups and the group named 基本数据, wherever it appears in the
            // list.
            if (groupProperty == null || ListUtils.isEmpty(groupProperty.fields)
                    || "基本数据".equals(groupProperty.name)) {//第一个分组基本数据需要过滤
                continue;
            }
            int groupId = groupProperty.groupID;
            String groupName = groupProperty.name;
            //准备每组描述数据
            int fieldSize = groupProperty.fields.size();
            for (int n = 0; n < fieldSize; n++) {
                boolean hasChange = false;
                boolean isConfig = false; // 是否标准配置
                //准备描述数据
                PropertyDetail propertyDetail = groupProperty.fields.get(n);
                // Fields without a key are skipped, which also lets findCarValue call key.equals
                // without a null check.
                if (propertyDetail == null || TextUtils.isEmpty(propertyDetail.key)) continue;
                //创建数据项
                List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> carParamValues = new ArrayList<>();
                //针对每车，添加属性项
                for (int p = 0; p < carSummarys.size(); p++) {
                    // One value is added per car, in carSummarys order, so positions in the row
                    // match the car list.
                    CarSummary carSummary = carSummarys.get(p);
                    CarParamsNetBean.CarParamsNetDetailBean carParamsNetDetailBean = findCarValues(carSummary, values);
                    if (carParamsNetDetailBean != null) {
                        CarParamsNetBean.CarParamsNetDetailBean.CarParamValue paramValue = findCarValue(carParamsNetDetailBean.carParameterList, propertyDetail);
                        // Called for every field of every group, so each car's filterKey is passed
                        // once per field processed, not once per car.
                        carSummary.addFilterKey(carParamsNetDetailBean.filterKey);
                        // EMPTY_ONE is a shared sentinel compared by identity; any other object
                        // means this car has a real value. Example: for cars A, B and C where only
                        // B has the field, the row holds EMPTY_ONE, B's value and EMPTY_ONE, and
                        // it is kept.
                        if (paramValue != CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE) {//表示这类属性可以取到
                            hasChange = true;
                            isConfig = paramValue.isConfigure;
                        }
                        carParamValues.add(paramValue);
                    } else {
                        // A car with no value entry still gets a placeholder so the later columns
                        // stay aligned.
                        carParamValues.add(CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE);
                    }
                }
                //针对同一属性的每车的数据判定，全空的话，不加入此数据项
                if (!hasChange) {
                    // A field that no car has is dropped, so rows exist only for fields with at
                    // least one value.
                    continue;
                }
                // The row holds the carSummarys list itself, the same reference for every row.
                RowNetData rowNetData = new RowNetData(groupId, groupName, propertyDetail, carSummarys, carParamValues, isConfig);
                rowNetDatas.add(rowNetData);
            }
        }

        // Elapsed milliseconds for the whole pass, logged at debug level.
        long l = System.currentTimeMillis() - start;
        Log.d("formatNetData", "formatNetData: " + l);
        return rowNetDatas;
    }

    /**
     * Returns the first entry whose paramKey equals the field's key and whose itemList is
     * non-empty, so entries with an empty itemList count as missing. A null field, an empty list
     * or no match all give the EMPTY_ONE sentinel, never null, which lets callers compare by
     * identity.
     */
    private static CarParamsNetBean.CarParamsNetDetailBean.CarParamValue findCarValue(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> paramValues, PropertyDetail propertyDetail) {
        if (propertyDetail != null && !ListUtils.isEmpty(paramValues)) {
            int carValueNum = paramValues.size();
            for (int i = 0; i < carValueNum; i++) {
                CarParamsNetBean.CarParamsNetDetailBean.CarParamValue paramValue = paramValues.get(i);
                if (paramValue != null && propertyDetail.key.equals(paramValue.paramKey) && !ListUtils.isEmpty(paramValue.itemList)) {
                    return paramValue;
                }
            }
            return CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE;
        } else {
            return CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE;
        }
    }

    /**
     * 将网络返回的数据格式化  因为数据多,所以分段
     */
    private static FormattedData formatNetData(List<GroupProperty> originKeys, List<CarParamsNetBean.CarParamsNetDetailBean> values, List<CarSummary> carSummarys, int index, int lastGroupIndex) {
        // Same per-field work as the single-pass version, but it starts at group lastGroupIndex.
        // When slicing is on, it returns after any group that brings the total to stepSize rows or
        // more, unless that group was the last one.
        long start = System.currentTimeMillis();
        FormattedData netBean = new FormattedData();
        if (ListUtils.isEmpty(originKeys) || ListUtils.isEmpty(carSummarys) || ListUtils.isEmpty(values))
            return null;
        List<RowNetData> rowNetDatas = new ArrayList<>();
        netBean.rowNetDataList = rowNetDatas;
        boolean divided = false;
        // Slicing is on only when there are more value entries than
        // CarParamPresenter.PROCESS_TIMES; otherwise one call processes every remaining group and
        // finishes with index -1.
        if (values.size() > CarParamPresenter.PROCESS_TIMES) {//表示需要分拨加载
            divided = true;
        }
        //循环描述
        int describeNum = originKeys.size();
        // Starts from the caller's group index, so the caller controls where this slice resumes.
        for (int m = lastGroupIndex; m < describeNum; m++) {
            //准备分组数据
            GroupProperty groupProperty = originKeys.get(m);
            if (groupProperty == null || ListUtils.isEmpty(groupProperty.fields)
                    || "基本数据".equals(groupProperty.name)) {//第一个分组基本数据需要过滤
                continue;
            }
            int groupId = groupProperty.groupID;
            String groupName = groupProperty.name;
            //准备每组描述数据
            int fieldSize = groupProperty.fields.size();
            for (int n = 0; n < fieldSize; n++) {
                boolean hasChange = false;
                boolean isConfig = false; // 是否标准配置
                //准备描述数据
                PropertyDetail propertyDetail = groupProperty.fields.get(n);
                if (propertyDetail == null || TextUtils.isEmpty(propertyDetail.key)) continue;
                //创建数据项
                List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> carParamValues = new ArrayList<>();
                //针对每车，添加属性项
                for (int p = 0; p < carSummarys.size(); p++) {
                    CarSummary carSummary = carSummarys.get(p);
                    CarParamsNetBean.CarParamsNetDetailBean carParamsNetDetailBean = findCarValues(carSummary, values);
                    if (carParamsNetDetailBean != null) {
                        CarParamsNetBean.CarParamsNetDetailBean.CarParamValue paramValue = findCarValue(carParamsNetDetailBean.carParameterList, propertyDetail);
                        carSummary.addFilterKey(carParamsNetDetailBean.filterKey);
                        if (paramValue != CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE) {//表示这类属性可以取到
                            hasChange = true;
                            isConfig = paramValue.isConfigure;
                        }
                        carParamValues.add(paramValue);
                    } else {
                        carParamValues.add(CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.EMPTY_ONE);
                    }
                }
                //针对同一属性的每车的数据判定，全空的话，不加入此数据项
                if (!hasChange) {
                    continue;
                }
                RowNetData rowNetData = new RowNetData(groupId, groupName, propertyDetail, carSummarys, carParamValues, isConfig);
                rowNetDatas.add(rowNetData);
            }
            // 已经处理了足够的数据，需要返回给显示的地方了
            if (divided && rowNetDatas.size() >= stepSize && m != describeNum - 1) {
                netBean.lastGroupIndex = m;
                return netBean;
            }
        }
        long l = System.currentTimeMillis() - start;
        Log.d("formatNetData", "formatNetData: " + l);
        // -1 marks that the final group was processed; process uses this to append the package
        // rows.
        netBean.index = -1;
        return netBean;
    }

    /**
     * 从车列表找出这一车
     *
     * @param carSummary 车摘要信息
     * @param values     全部的参数信息的List
     * @return 这一车参数信息 , 如果找不到返回 null
     */
    private static CarParamsNetBean.CarParamsNetDetailBean findCarValues(CarSummary carSummary, List<CarParamsNetBean.CarParamsNetDetailBean> values) {
        // Linear search that compares each entry's carId, as text, with CarSummary.getCarId(). The
        // first match wins, and null means the car has no value entry. It runs once per car per
        // field, so the cost grows with fields times cars times entries.
        int num = values.size();
        CarParamsNetBean.CarParamsNetDetailBean carValues = null;
        for (int j = 0; j < num; j++) {
            if (("" + values.get(j).carId).equals(carSummary.getCarId())) {
                carValues = values.get(j);
                break;
            }
        }
        return carValues;
    }

    /**
     * Appends one row per package that lists at least one car id, to both allData and changedData,
     * so package rows appear even when only differences are shown. Nothing is added when there are
     * no packages or no value entries.
     */
    private static void assembleChoosePac(CarModelParamModel.ParamsNetResult response, List<CarParamRow> allData, List<CarParamRow> changedData) {
        if (!ListUtils.isEmpty(response.chooseBags) && !ListUtils.isEmpty(response.paramList)) {
            int size = response.chooseBags.size();
            // orderedValues is rebuilt to match carList position by position, holding null where a
            // car has no entry, so package cells line up with the parameter columns.
            List<CarParamsNetBean.CarParamsNetDetailBean> orderedValues = new ArrayList<>();
            for (CarSummary carSummary : response.carList) {
                CarParamsNetBean.CarParamsNetDetailBean match = null;
                for (CarParamsNetBean.CarParamsNetDetailBean bean : response.paramList) {
                    if (bean != null && ("" + bean.carId).equals(carSummary.getCarId())) {
                        match = bean;
                        break;
                    }
                }
                orderedValues.add(match);
            }
            for (int i = 0; i < size; i++) {
                CarParamsChooseBagBean packageBean = response.chooseBags.get(i);
                // A package with an empty car id list is skipped here, so the all-cars branch in
                // getBagsLineValues is not reached from this call.
                if (packageBean != null && response.chooseBags.get(i).getCarIds().size() > 0) {
                    CarParamRowChoosePac choosePac = getBagsLineValues(packageBean, orderedValues);
                    allData.add(choosePac);
                    changedData.add(choosePac);
                }
            }
        }
    }

    /**
     * 封装选配包
     *
     * @param choosePackage 选配包
     * @param carValues 全部的车
     * @return 一行选配包
     */
    private static CarParamRowChoosePac getBagsLineValues(CarParamsChooseBagBean choosePackage,
                                                          List<CarParamsNetBean.CarParamsNetDetailBean> carValues) {
        // The row takes the package's description and name plus the fixed package group, then gets
        // one cell per entry in carValues.
        CarParamRowChoosePac carParamRowChoosePac = new CarParamRowChoosePac(choosePackage.getPackageDescription(), choosePackage.getPackageName(), GROUP_ID_PACKAGE, GROUP_NAME_PACKAGE);
        List<Cell.DefaultCell> carChoosePackInfos = new ArrayList<>();
        int carSize = carValues.size();
        //取出车所携带的包
        List<Integer> carIds = choosePackage.getCarIds();
        // 选配包的数据有可能返回空
        if (ListUtils.isEmpty(carIds)) {
            // 没有指定车时, 所有的车都填上选配价格
            for (int i = 0; i < carSize; i++) {
                // Every car gets the priced cell when the package names no cars.
                carChoosePackInfos.add(supportBag(choosePackage.getPackagePrice(), true));
            }
        } else {
            boolean hasPackage;
            // Cells follow carValues order, one per entry. Null entries add an unsupported cell, so
            // the cell count equals carSize.
            for (int i = 0; i < carSize; i++) {
                CarParamsNetBean.CarParamsNetDetailBean carModelBean = carValues.get(i);
                if (carModelBean != null) {
                    // A car offers the package only if its carId is in the package's id list.
                    // Example: cars A, B and C with ids [B] give '-', then '○ 选配' with the price,
                    // then '-'.
                    hasPackage = carIds.contains(carModelBean.carId);
                    carChoosePackInfos.add(supportBag(choosePackage.getPackagePrice(), hasPackage));
                } else {
                    carChoosePackInfos.add(supportBag(choosePackage.getPackagePrice(), false));
                }
            }
        }
        carParamRowChoosePac.setCells(carChoosePackInfos);
        return carParamRowChoosePac;
    }

    /**
     * Builds a one-item cell: supported cars show SUPPORT_FRONT_TXT and the price with the 元
     * suffix, and other cars show UNSUPPORT_FRONT_TXT with no price. Example: price 12000 gives a
     * showText of '○ 选配', a newline, then '12000元'.
     */
    private static Cell.DefaultCell supportBag(int packagePrice, boolean support) {
        Cell.DefaultCell res = new Cell.DefaultCell();
        res.mCellItems = new ArrayList<>();
        Cell.CellItem cell = support ? Cell.CellItem.Create(SUPPORT_FRONT_TXT, String.valueOf(packagePrice) + "元") : Cell.CellItem.Create(UNSUPPORT_FRONT_TXT, null);
        res.showText = processParamShow(cell);
        res.mCellItems.add(cell);
        return res;
    }

    /**
     * Joins the non-empty front and price texts with a newline, so an unsupported cell shows just
     * '-', and a cell with neither text gives an empty string.
     */
    private static String processParamShow(Cell.CellItem cell) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(cell.mFront)) {
            if (sb.length() != 0)
                sb.append("\n");
            sb.append(cell.mFront);
        }
        if (!TextUtils.isEmpty(cell.mPrice)) {
            if (sb.length() != 0)
                sb.append("\n");
            sb.append(cell.mPrice);
        }

        return sb.toString();
    }
}
