package com.drarono.viewmodel.carmodel.model;

/** A tag of a series row: its id (7 full-speed parking, 8 range, ... as the row reads them), text and colour type ("1" red, "2" blue). */
public class SerialTagBean {

    private String id;
    private String value;
    private String type;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
