/*
 * Outcome kinds of a location lookup, each carrying a string code equal to its constant name.
 */
package com.ralvadex.libcommon.locate.model;

public enum PosType {
    //GPS定位
    GPS("GPS"),
    //IP定位
    IP("IP"),
    //失败
    FAIL("FAIL");

    String type;

    public String getType() {
        return type;
    }

    PosType(String type) {
        this.type = type;
    }
}
