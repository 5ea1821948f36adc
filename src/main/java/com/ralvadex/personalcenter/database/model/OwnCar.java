/*
 * Holds one car the user owns, or the "add a car" card when ownerId is -1. The default flag is the
 * only field its own methods change.
 */
package com.ralvadex.personalcenter.database.model;

/**
 * A car the user owns (ownerId -1 is the "add a car" card).
 */
public class OwnCar {
    public int ownerId;
    public String serialName;
    public String typeName;
    /** The car style's id (the valuation page is opened for it). */
    public int typeId;
    public String serialImage;
    public String prefixNum;
    public int identityStatus;
    /**
     * Whether this is the user's default car; setDefault and setUnDefault are the only methods
     * that change it.
     */
    public boolean isdefault;
    public com.ralvadex.personalcenter.model.CarViolation vivolation;

    public int getTypeId() {
        return typeId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSerialImage() {
        return serialImage;
    }

    public String getPrefixNum() {
        return prefixNum;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public boolean isdefault() {
        return isdefault;
    }

    public void setDefault() {
        isdefault = true;
    }

    public void setUnDefault() {
        isdefault = false;
    }

    /**
     * Only ownerId is set, so every other field keeps its Java default: null for strings and the
     * violation summary, 0 for numbers and false for the default flag.
     */
    public static OwnCar getEmptyCar() {
        OwnCar car = new OwnCar();
        car.ownerId = -1;
        return car;
    }
}
