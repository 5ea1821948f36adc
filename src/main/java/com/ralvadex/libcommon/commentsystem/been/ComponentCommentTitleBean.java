/*
 * The only field is type_id, which getStateType returns. It stays 0 unless the caller assigns it,
 * and getViewProviderClass returns null.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

/**
 * 评论区的标题行
 */
public class ComponentCommentTitleBean implements IBaseBean, Serializable {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
