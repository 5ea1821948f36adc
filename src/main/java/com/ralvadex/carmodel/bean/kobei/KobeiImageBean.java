/*
 * One picture item for lists: its own picture, its index picPos and a raw list bigPicList, keyed
 * by type_id.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.ArrayList;

public class KobeiImageBean implements IBaseBean {
    /**
     * bigPicList is a raw ArrayList, so its elements come back as Object and need casts.
     */
    public ArrayList bigPicList;
    public String pic;
    public int picPos;
    public int type_id;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
