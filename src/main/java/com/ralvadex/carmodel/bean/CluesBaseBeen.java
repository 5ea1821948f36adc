/*
 * Serializable bean that reports type_id as its state type and viewProvider as its view provider
 * class through IBaseBean. viewProvider stays null unless it is assigned.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ViewProvider;

import java.io.Serializable;

public class CluesBaseBeen implements IBaseBean, Serializable {
    public int type_id;
    public Class<? extends ViewProvider> viewProvider = null;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
