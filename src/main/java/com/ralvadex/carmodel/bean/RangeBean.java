/*
 * Named range with int start and stop and a boxed Integer index that may be null.
 */
package com.ralvadex.carmodel.bean;

public class RangeBean {
    public Integer index;
    public String name;
    public int start;
    public int stop;
}
