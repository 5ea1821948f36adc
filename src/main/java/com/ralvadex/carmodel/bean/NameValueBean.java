package com.ralvadex.carmodel.bean;

/**
 * A named value the backend sends (a body or interior colour: its name and colour value).
 */
public class NameValueBean {
    private String name;
    private String value;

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
}
