/*
 * Registers three row delegates on MultiRecycleAdapter when the adapter is built. Each delegate's
 * own isForViewType check decides which rows it takes.
 */
package com.ralvadex.libcommon.commentsystem.comment.adapter;

import android.content.Context;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.delegate.CommentDetailItemDelegate;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemDelegateNew;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemEmptyDelegate;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;

/**
 * The rows of a comment's detail page: the comment itself (type 1), its replies (type 2) and the
 * empty row (type 4).
 */
public class CommentDetailAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public CommentDetailAdapter(Context context) {
        super(context);
        // Passes true as the second argument, in the place where CommentBaseAdapter passes its
        // isDialog flag. It uses the constructor without a dialog height.
        addItemViewDelegate(new CommentItemDelegateNew(context, true));
        addItemViewDelegate(new CommentDetailItemDelegate(context));
        // Uses the one-argument constructor, while CommentBaseAdapter also passes isDialog to this
        // delegate.
        addItemViewDelegate(new CommentItemEmptyDelegate(context));
    }
}
