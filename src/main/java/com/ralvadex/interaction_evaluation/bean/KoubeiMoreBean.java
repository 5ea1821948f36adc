/*
 * A row that carries a series id and name, a topic id and a from value. Its row type is read
 * straight from type_id, and getViewProviderClass returns null.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * The "more reviews of the series" row of the review page (609).
 */
public class KoubeiMoreBean implements IBaseBean {
    public int type_id;
    public String serialId;
    public String serialName;
    public String topicId;
    public int from;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
