package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class TitleInfo implements IBaseBean {
    public Object cityid;
    public Object csid;
    public int isMore;
    public String loadMore;
    public Object pageType;
    public int serialId;
    public boolean showWhiteBottom;
    public Object subheading;
    public String title;
    public int type;
    public Object type_id;
    public String url;
    public List<String> yearType;
    private int stateType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
