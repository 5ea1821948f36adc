/*
 * A title row for lists, with title text, a theme number readable through getTheme, and type_id
 * reported as its state type.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class KobeiCommentTitleBean implements IBaseBean {
    public String title;
    public int type_id;
    /**
     * theme has no setter here and defaults to 0.
     */
    private int theme;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public int getTheme() {
        return theme;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
