package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * One button of the publish menu: its title, its icon (an image URL, or a drawable name when
 * isDrawable) and the page it opens (urlschema).
 */
public class PublishBtnBean implements Serializable {
    public String title;
    public String drawableImg;
    public boolean isDrawable;
    public String urlschema;
}
