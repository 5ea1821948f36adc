package com.ralvadex.news.model.personalcenter;

/** A tag of a rating (name, whether it is chosen). */
public class TagListBean {
    public String name;
    public boolean isSelect;

}
