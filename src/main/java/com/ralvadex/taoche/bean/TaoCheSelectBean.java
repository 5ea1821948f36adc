package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * One option of a used-car filter: type is the filter group (1 brand, 2 price, 3 age, 5 mileage,
 * 6 level ...), name the text shown, value what is sent to the server, select whether it is chosen.
 */
public class TaoCheSelectBean extends TaoCheBaseBean implements Serializable {

    private int type;
    private String name;
    private String value;
    private boolean select;

    public TaoCheSelectBean() {
    }

    public TaoCheSelectBean(int type, String name, String value, boolean select) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
