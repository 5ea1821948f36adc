package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class TitleInfo {
    public Object cityid;
    public Object csid;
    public int isMore;
    public CharSequence loadMore;
    public Object pageType;
    public int serialId;
    public boolean showWhiteBottom;
    public Object subheading;
    public String title;
    public int type;
    public Object type_id;
    public String url;
    public List<String> yearType;
}
