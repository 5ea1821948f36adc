/*
 * Holds a chart title, data source string, a guide price typed Object and a list of ResultData
 * entries, all as public fields.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ChartBean {
    public String dataSource;
    public Object guidePrice;
    public List<ResultData> resultList;
    public String title;
}
