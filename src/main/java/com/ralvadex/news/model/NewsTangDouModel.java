package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/**
 * The home page's shortcut grid (up to two rows of five): the shortcuts, an optional background
 * picture, and whether their names are white on it (isWhite 1).
 */
public class NewsTangDouModel extends INewsData {
    public List<TangDouBean> tangDouBean;
    public String tangdouBg;
    public int isWhite;

    public List<TangDouBean> getTangDouBean() {
        return tangDouBean;
    }

    public String getTangdouBg() {
        return tangdouBg;
    }

    public int getIsWhite() {
        return isWhite;
    }

    @Override
    public int getViewType() {
        return NewsItemViewFactory.TANGDOU_HEADER;
    }
}
