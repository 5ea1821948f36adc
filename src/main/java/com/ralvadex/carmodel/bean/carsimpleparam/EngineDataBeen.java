/*
 * Engine and electric-drive figures as public strings, from compression ratio and torque to
 * battery capacity, charge time and range, plus a title; all are text, none parsed here.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

public class EngineDataBeen {
    public String batteryCapacity;
    public String chargeTime;
    public String electricPeakpower;
    public String engineCompressRat;
    public String engineInhaleType;
    public String engineMaxTorque;
    public String integratedPower;
    public String integratedTorque;
    public String maxMileage;
    public String maxTorque;
    public String oilSupplyType;
    public String powerConsumption;
    public String title;
}
