/*
 * Base for list item beans: getStateType returns type_id, and getViewProviderClass returns
 * viewProvider, which stays null until a caller sets it.
 */
package com.ralvadex.clues.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

public class CluesBaseBeen implements IBaseBean, Serializable {
    public int type_id;
    public Class<? extends ItemViewProvider> viewProvider = null;
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
