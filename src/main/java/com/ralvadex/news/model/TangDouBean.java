package com.ralvadex.news.model;

/** A shortcut of the shortcut grid: icon, name (button) and the page it opens. */
public class TangDouBean {
    public String image;

    public String getImage() {
        return image;
    }
    public String urlschema;

    public String getUrlschema() {
        return urlschema;
    }
    public String button;

    public String getButton() {
        return button;
    }

}
