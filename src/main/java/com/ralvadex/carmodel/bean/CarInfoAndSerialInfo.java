/*
 * Pairs a list of car price beans with one series info bean.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import java.util.List;

public class CarInfoAndSerialInfo {
    public List<CarPriceBeen> carInfo;
    public SerialInfo serialInfo;
}
