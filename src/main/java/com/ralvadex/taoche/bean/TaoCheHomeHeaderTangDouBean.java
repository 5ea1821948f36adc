/*
 * Holds the shortcut tiles of the home head as a single list row; the list is stored by reference
 * and stays null until setTagsList is called.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * Home list row holding the shortcut tiles.
 */
public class TaoCheHomeHeaderTangDouBean {
    private List<TaoCheHomeHeaderResponseBean.TagsListBean> tagsList;

    public List<TaoCheHomeHeaderResponseBean.TagsListBean> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<TaoCheHomeHeaderResponseBean.TagsListBean> tagsList) {
        this.tagsList = tagsList;
    }
}
