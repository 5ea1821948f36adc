package com.ralvadex.personalcenter.model;

/**
 * A service or collection entry of the personal tab: title, icon, link and tracking name.
 */
public class SuggerBeanItem {
    public int id;
    public int tab;
    public String title;
    public String image;
    public String urlschema;
    public String button;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrlschema() {
        return urlschema;
    }

    public String getButton() {
        return button;
    }
}
