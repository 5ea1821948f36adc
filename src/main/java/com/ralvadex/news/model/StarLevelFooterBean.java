package com.ralvadex.news.model;

import java.util.List;

/** A video's rating footer: the user's rating, how many rated, and the star levels to choose from. */
public class StarLevelFooterBean {
    public StarLevelBean starResult;
    public int starCount;
    public int starDialogCount;
    public int totalCount;
    public List<StarLevelBean> starList;

}
