/*
 * Holds one key and value string pair in public fields that are read and written directly.
 */
package com.ralvadex.carmodel.bean;

public class CarSaleStateBeen {
    public String key;
    public String value;
}
