/*
 * Binds comment replies into CommentDetailItemView rows for a multi-type list. The delegate claims
 * items whose state type is 2 and builds its row view in code. Each CommonCommentReplyBean is
 * handed, with its list position, to the view's initData, which does all of the drawing.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.view.CommentDetailItemView;

public class CommentDetailItemDelegate implements IRecycleItemView<IBaseBean> {

    Context mContext;

    public CommentDetailItemDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // Returns -1 because the row comes from getItemView. The layout-based delegates in this
        // package do the reverse: they return a layout id and a null view.
        return -1;
    }

    @Override
    public View getItemView() {
        return new CommentDetailItemView(mContext);
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Any item whose state type is 2 is claimed, whatever its class, so convert must check the
        // class itself.
        int itemType = item.getStateType();
        if (itemType == 2) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, final IBaseBean item, final int position) {
        // Items that are null or not reply beans are ignored, and the row view is not touched.
        if (item == null || !(item instanceof CommonCommentReplyBean)) {
            return;
        }
        CommonCommentReplyBean commonCommentReplyBean = (CommonCommentReplyBean) item;
        CommentDetailItemView commendDetailItemView = (CommentDetailItemView) holder.itemView;
        commendDetailItemView.initData(commonCommentReplyBean, position);
    }
}
