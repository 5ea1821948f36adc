/*
 * Holds two chart beans side by side, as public fields.
 */
package com.ralvadex.carmodel.bean;

public class CarAllPriceChartBean {
    public ChartBean chartBeanLuoCheJia;
    public ChartBean chartBeanLuoDiJia;
}
