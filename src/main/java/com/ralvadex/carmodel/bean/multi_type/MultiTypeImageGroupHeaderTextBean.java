/*
 * Holds the header text for an image-group section, with a getter and setter.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeImageGroupHeaderTextBean {
    private String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
