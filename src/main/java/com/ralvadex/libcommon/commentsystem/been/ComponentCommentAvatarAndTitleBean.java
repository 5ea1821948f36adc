/*
 * A row bean with public fields only. getStateType returns the type_id the caller assigned, and
 * getViewProviderClass returns null.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

/**
 * 评论列表顶部的一行:当前用户的头像与已有评论数
 */
public class ComponentCommentAvatarAndTitleBean implements IBaseBean, Serializable {
    public int type_id;
    public String avatarpath;
    public int comments;
    public int theme;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
