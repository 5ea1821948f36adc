/*
 * Title row for the multi-type list. getStateType reports the public type_id field as the row
 * type.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

/**
 * 评论列表里的分组标题行(热门评论、最新评论)
 */
public class CommentTitleBean implements IBaseBean, Serializable {
    /**
     * type_id is 0 until something assigns it.
     */
    public int type_id;
    public String title;
    public int theme;

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Returns null, so this bean names no view provider class.
     */
    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
