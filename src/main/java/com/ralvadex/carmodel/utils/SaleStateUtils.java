package com.ralvadex.carmodel.utils;

/**
 * The label of a car's price by its sale state: a car still to come shows a "预售价" (pre-sale
 * price), a stopped one its last "停售价", others the "指导价" (maker's price).
 */
public class SaleStateUtils {

    public static String priceLabelForCode(Object saleState) {
        String state = saleState == null ? "" : String.valueOf(saleState);
        if ("待销".equals(state) || "未上市".equals(state) || "3".equals(state) || "0".equals(state)) {
            return "预售价";
        }
        if ("停销".equals(state) || "停售".equals(state) || "2".equals(state)) {
            return "停售价";
        }
        return "指导价";
    }
}
