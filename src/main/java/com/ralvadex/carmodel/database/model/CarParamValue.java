/*
 * Maps one row of the car_detail table to a carId, paramId and value triple. An instance is built
 * either empty or from the current row of a cursor.
 */
package com.ralvadex.carmodel.database.model;

import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;

/**
 * A stored parameter value of one car (table car_detail).
 */
@Table(name = CarParamValue.TABLE_NAME)
public class CarParamValue extends CachedModel {
    public static final String TABLE_NAME = "car_detail";
    public static final String CAR_ID = "carId";
    public static final String PARAM_ID = "paramId";
    public static final String VALUE = "value";

    @Column(name = CAR_ID)
    public String carId;
    @Column(name = PARAM_ID)
    public String paramId;
    @Column(name = VALUE)
    public String value;

    public CarParamValue() {
    }

    public CarParamValue(Cursor cursor) {
        super(cursor);
        // Each getColumnIndex result is used without a check, so the cursor's projection must
        // include all three columns.
        carId = cursor.getString(cursor.getColumnIndex(CAR_ID));
        paramId = cursor.getString(cursor.getColumnIndex(PARAM_ID));
        value = cursor.getString(cursor.getColumnIndex(VALUE));
    }
}
