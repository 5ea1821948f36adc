/*
 * Binds comment items of state type 1 into CommentItemView rows built in code. One constructor
 * sets the flag handed to each new CommentItemView. The other sets a dialog mode and a dialog
 * height. On every bind, convert passes that dialog mode and height to the row view, then calls
 * initData with the comment bean and its position.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.view.CommentItemView;

public class CommentItemDelegateNew implements IRecycleItemView<IBaseBean> {

    private Context mContext;
    /**
     * Passed to the CommentItemView constructor. The dialog constructor leaves it false.
     */
    private boolean flag = false;
    private boolean isDialog;
    private int dialogHeight;

    public CommentItemDelegateNew(Context context, boolean flag) {
        this.mContext = context;
        this.flag = flag;
    }

    /**
     * Used for dialog lists. Here flag stays false; the first constructor instead leaves isDialog
     * false and dialogHeight at 0.
     */
    public CommentItemDelegateNew(Context context, boolean isDialog, int dialogHeight) {
        this.mContext = context;
        this.isDialog = isDialog;
        this.dialogHeight = dialogHeight;
    }

    @Override
    public int getItemViewLayoutId() {
        // Returns -1 because the row view is created in getItemView, not inflated from a layout.
        return -1;
    }

    @Override
    public View getItemView() {
        return new CommentItemView(mContext, flag);
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        int itemType = item.getStateType();
        if (itemType == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, final int position) {
        if (item == null || !(item instanceof CommonCommentBean)) {
            return;
        }
        final CommonCommentBean commonCommentBean = (CommonCommentBean) item;
        CommentItemView commentItemView = (CommentItemView) holder.itemView;
        // The dialog settings are applied before initData, so the view already has them when it
        // binds the comment.
        CommentItemView itemView = (CommentItemView) holder.getConvertView();
        itemView.setDialog(isDialog);
        itemView.setDialogHeight(dialogHeight);
        itemView.initData(commonCommentBean, position);
    }
}
