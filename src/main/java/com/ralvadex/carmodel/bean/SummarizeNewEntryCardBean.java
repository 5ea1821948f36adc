/*
 * Name and value pair, read only through getters because no setters exist.
 */
package com.ralvadex.carmodel.bean;

public class SummarizeNewEntryCardBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
