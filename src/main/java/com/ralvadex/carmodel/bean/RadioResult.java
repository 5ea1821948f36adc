/*
 * List item implementing IBaseBean that carries a list of DiscussInfo entries and reports the
 * public type_id as its state type.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import java.util.List;

public class RadioResult implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    public List<DiscussInfo> radioResult;
}
