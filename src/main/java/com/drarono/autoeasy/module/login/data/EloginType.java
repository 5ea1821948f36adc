package com.drarono.autoeasy.module.login.data;

/**
 * Channel of a one-tap operator login.
 */
public enum EloginType {

    GY_ELOGIN(1),

    TD_ELOGIN(2);

    private final int value;

    EloginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no channel has (e.g. -1 when the login was not a one-tap login).
     */
    public static EloginType getTypeByValue(int value) {
        for (EloginType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
