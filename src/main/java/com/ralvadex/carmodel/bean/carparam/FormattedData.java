package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class FormattedData {
    public List<CarParamRow> allData;
    public int index;
    public int lastGroupIndex;
    public Object rowNetDataList;
}
