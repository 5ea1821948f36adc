package com.ralvadex.news.model;

import java.util.List;

// news1-shell
public class StarLevelFooterBean {
    public StarLevelBean starResult;
    public int starCount;
    public int starDialogCount;
    public int totalCount;
    public List<StarLevelBean> starList;

}
