package com.drarono.viewmodel.carmodel.model;

import java.io.Serializable;

/**
 * A series as the car picker hands it back (JSON): id and name.
 */
public class SerialBean implements Serializable {

    public String serialId;
    public String serialName;

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }
}
