/*
 * A general entry that several other beans here reuse for tags, scores, promotions and
 * impressions. It carries text fields, flags and a percent, and works as a list item keyed by
 * type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class SummarizeBeen implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    public String KeyWord;
    public String content;
    /**
     * finished and percent are boxed types, so they stay null when unset, and unboxing them
     * directly then throws NullPointerException.
     */
    public Boolean finished;
    public String id;
    public boolean isGood;
    public boolean isTheEnd;
    public String msg;
    public String newsId;
    public Double percent;
    public String scoreDesc;
    public String title;
    public String type;
    public String url;
    public String userLogoPath;
    public String value;
    public String lableName;
}
