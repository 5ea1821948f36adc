/*
 * Shows the empty-comments row for items of state type 4, inflated from a layout. The only binding
 * is the title text's visibility, which depends on whether the delegate was built for a dialog.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.view.View;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CommentItemEmptyDelegate implements IRecycleItemView<IBaseBean> {

    private Context mContext;
    /**
     * Stays false when the one-argument constructor is used, so the title is then shown.
     */
    private boolean isDialog;

    public CommentItemEmptyDelegate(Context context) {
        mContext = context;
    }

    public CommentItemEmptyDelegate(Context context, boolean isDialog) {
        mContext = context;
        this.isDialog = isDialog;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_comment_empty;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        int itemType = item.getStateType();
        if (itemType == 4) {//评论为空
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        // Items of any other class leave the title as it was last set.
        if (item == null || !(item instanceof ComponentCommentEmptyBean)) {
            return;
        }
        // In dialog mode the title is made INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        holder.getView(R.id.comment_title_text).setVisibility(isDialog ? View.INVISIBLE : View.VISIBLE);
    }
}
