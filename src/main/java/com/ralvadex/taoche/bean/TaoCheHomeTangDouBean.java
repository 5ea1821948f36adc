package com.ralvadex.taoche.bean;

/**
 * A shortcut tile: title, icon and the scheme it opens.
 */
public class TaoCheHomeTangDouBean {
    private String title;
    private String image;
    private String urlschema;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrlschema() {
        return urlschema;
    }
}
