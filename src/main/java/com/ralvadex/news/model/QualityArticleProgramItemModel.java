package com.ralvadex.news.model;

/** A programme of the quality-articles row: name, cover, its articles' count, whether it has new ones (updateStatus 1). */
public class QualityArticleProgramItemModel {
    public int type;
    public String id;
    public int updateStatus;
    public int itemCount;
    public String cover;
    public String name;

}
