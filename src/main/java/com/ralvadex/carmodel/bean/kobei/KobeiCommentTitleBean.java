package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class KobeiCommentTitleBean implements IBaseBean {
    public String title;
    public Object type_id;
    private int stateType;
    private int theme;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public int getTheme() {
        return theme;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
