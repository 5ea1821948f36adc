package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class FormattedData {
    public List<CarParamRow> allData;
    public Object index;
    public Object lastGroupIndex;
    public Object rowNetDataList;
}
