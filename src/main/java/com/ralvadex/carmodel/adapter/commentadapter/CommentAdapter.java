/*
 * Sets up a multi-type list by registering four item classes, each paired with the binder that
 * draws it: MultiTypeCarAppraiseCommentTitleBean, MultiTypeCommonTitleTextBean,
 * MultiTypeCarAppraiseCommentDetailBean and MultiTypeCarModelCommentEmptyBean. The same
 * child-click listener goes to three of the binders, while CommonTitleTextAdapter gets only the
 * context. Subclasses call this constructor first and then register their own extra item classes.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentEmptyAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentDetailAdapter2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleTextAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class CommentAdapter extends MultiTypeAdapter {
    /**
     * The implicit no-argument MultiTypeAdapter constructor runs before these registrations.
     */
    public CommentAdapter(Context context, OnItemChildClickListener onItemChildClickListener) {
        register(MultiTypeCarAppraiseCommentTitleBean.class, new CommentTitleAdapter(context, onItemChildClickListener));
        register(MultiTypeCommonTitleTextBean.class, new CommonTitleTextAdapter(context));
        register(MultiTypeCarAppraiseCommentDetailBean.class, new CommentDetailAdapter2(context, onItemChildClickListener));
        register(MultiTypeCarModelCommentEmptyBean.class, new CommentEmptyAdapter(context, onItemChildClickListener));
    }
}
