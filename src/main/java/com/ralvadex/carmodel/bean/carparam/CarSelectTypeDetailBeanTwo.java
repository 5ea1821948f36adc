/*
 * One car entry with id, name, parent name, price, year, transmission and two display flags.
 */
package com.ralvadex.carmodel.bean.carparam;

public class CarSelectTypeDetailBeanTwo {
    public String carId;
    public String name;
    public String parentName;
    public String referPrice;
    public boolean showName;
    public boolean showYear;
    public String trans;
    public String year;
}
