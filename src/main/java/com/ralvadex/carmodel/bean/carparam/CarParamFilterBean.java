/*
 * Six public string lists, one each for engine exhaust, fuel type, drive type, seat count,
 * transmission and year.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamFilterBean {
    public List<String> engineExhaust;
    public List<String> oilFuelType;
    public List<String> perfDriveType;
    public List<String> perfSeatNum;
    public List<String> transmissionType;
    public List<String> yearType;
}
