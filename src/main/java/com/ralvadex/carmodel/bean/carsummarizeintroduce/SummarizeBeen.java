package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class SummarizeBeen {
    public Object KeyWord;
    public String content;
    public Boolean finished;
    public String id;
    public boolean isGood;
    public boolean isTheEnd;
    public Object msg;
    public String newsId;
    public Double percent;
    public String scoreDesc;
    public String title;
    public int type;
    public String url;
    public String userLogoPath;
    public String value;
}
