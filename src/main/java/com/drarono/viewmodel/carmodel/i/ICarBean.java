package com.drarono.viewmodel.carmodel.i;

/** A picked car: its series and, when a style was picked, the style. */
public interface ICarBean {
    String getMasterId();

    String getSerialId();

    String getSerialName();

    String getCarId();

    String getCarName();
}
