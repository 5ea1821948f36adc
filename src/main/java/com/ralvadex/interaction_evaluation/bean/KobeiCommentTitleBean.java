/*
 * A title row for the review page's list: getStateType returns type_id unchanged, so the caller
 * must set it, and getViewProviderClass returns null.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * A section title of the review page (row 604).
 */
public class KobeiCommentTitleBean implements IBaseBean {
    public int type_id;
    public String title;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
