package com.ralvadex.carmodel.bean.carparam;

import com.ralvadex.carmodel.model.CarModelParamDataProcessor;

import java.util.List;

/**
 * One chunk of the parameter table formatted from the backend's data: the rows of the groups done
 * so far, the group to go on from (lastGroupIndex), and index -1 once the last group is done.
 */
public class FormattedData {
    public List<CarParamRow> allData;
    public int index;
    public int lastGroupIndex;
    public List<CarModelParamDataProcessor.RowNetData> rowNetDataList;
}
