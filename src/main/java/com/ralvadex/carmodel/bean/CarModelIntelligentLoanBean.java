package com.ralvadex.carmodel.bean;

/**
 * The loan entry of the series and car-style pages' bottom bar and album (getIntelligentLoan): the
 * entry's text, the route (schema) it opens, and the flag telling which loan product it is (1 or
 * 2, tracked apart).
 */
public class CarModelIntelligentLoanBean {
    private String flag;
    private String text;
    private String schema;
    private String showText;
    private String crdId;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getShowText() {
        return showText;
    }

    public String getCrdId() {
        return crdId;
    }
}
