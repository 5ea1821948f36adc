package com.ralvadex.cardao.bean;

/**
 * A tag of a car series (market state, model values): its id, type and shown value.
 */
public class CarTag {
    private String id;
    private String type;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
