package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.OnItemClickListener;

/**
 * A tap or long press on a row of the car-model multi-modality list (view, holder, row item,
 * position among the main items): the comment list's row listener under this list's name.
 */
public interface ItemClickListener<T> extends OnItemClickListener<T> {
}
