/*
 * Describes a section title row: heading, subheading, link, more-loading settings, city and series
 * ids, year labels and a white-bottom flag. It works as a list item keyed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class TitleInfo implements IBaseBean {
    public String cityid;
    public String csid;
    /**
     * isMore is an int and loadMore a String, so each must be checked by its own type.
     */
    public int isMore;
    public String loadMore;
    public int pageType;
    public int serialId;
    public boolean showWhiteBottom;
    public String subheading;
    public String title;
    /**
     * type and type_id are distinct fields, and only type_id feeds getStateType.
     */
    public int type;
    public int type_id;
    public String url;
    public List<String> yearType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
