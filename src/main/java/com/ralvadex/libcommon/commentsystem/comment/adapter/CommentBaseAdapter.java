package com.ralvadex.libcommon.commentsystem.comment.adapter;

import android.content.Context;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemDelegateNew;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemEmptyDelegate;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemTitleDelegate;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemTitleViewDelegate;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;

/**
 * Rows of a comment list ({@link com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment}):
 * comments (state type 1), the "hot" / "latest" titles (2), the avatar-and-count header (3) and the
 * "no comments yet" row (4). Pages with rows of their own extend it and add their delegates, whose
 * state types must differ from these.
 */
public class CommentBaseAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public CommentBaseAdapter(Context context) {
        this(context, false, 0);
    }

    /**
     * @param isDialog     the list is shown in a bottom sheet (replies then open in the sheet)
     * @param dialogHeight height of that sheet in pixels
     */
    public CommentBaseAdapter(Context context, boolean isDialog, int dialogHeight) {
        super(context);
        addItemViewDelegate(new CommentItemDelegateNew(context, isDialog, dialogHeight));
        addItemViewDelegate(new CommentItemTitleDelegate(context));
        addItemViewDelegate(new CommentItemTitleViewDelegate(context));
        addItemViewDelegate(new CommentItemEmptyDelegate(context, isDialog));
    }
}
