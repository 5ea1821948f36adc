package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * One button of the publish menu: its title, its icon (an image URL from the server, or the
 * app's own drawable drawableRes when isDrawable) and the page it opens (urlschema).
 */
public class PublishBtnBean implements Serializable {
    public String title;
    public String drawableImg;
    public boolean isDrawable;
    public int drawableRes;
    public String urlschema;
}
