package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * A label of a listing, shown as a tag under its name.
 */
public class TaoCheLabelBean implements Serializable {
    private String labelText;

    public String getLabelText() {
        return labelText;
    }
}
