/*
 * type_id starts at 4, so getStateType reports the empty row's type without any setup. Unlike its
 * sibling row beans, this one is not Serializable.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * 评论列表中"暂无评论"的一行
 */
public class ComponentCommentEmptyBean implements IBaseBean {

    /** 列表中的行类型,"暂无评论"行为 4 */
    public int type_id = 4;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
