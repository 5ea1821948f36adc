/*
 * Builds a multi-type list on top of CommentBaseAdapter by registering seven item-view delegates
 * in its constructor, one for each kind of row. The TopicCommentItemView delegate is also kept in
 * a public field so that callers can reach it directly.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;

import com.ralvadex.carmodel.adapter.multi_type_adapter.AddTopicItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiCommentTitleItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiImageItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiSerialInfoItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiVideoItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.TopicCommentItemView;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;

/**
 * 口碑详情页列表
 */

public class CarAppraiseDetailAdapter extends CommentBaseAdapter {

    /**
     * Public view-type codes; no code in this class reads them.
     */
    public static final int VIEW_TYPE_601 = 601;
    public static final int VIEW_TYPE_602 = 602;
    public static final int VIEW_TYPE_604 = 604;
    public static final int VIEW_TYPE_603 = 603;
    public static final int VIEW_TYPE_605 = 605;
    public static final int VIEW_TYPE_606 = 606;
    public static final int VIEW_TYPE_607 = 607;

    public TopicCommentItemView primaryDelegate;

    /**
     * Every delegate is built with the same Activity that is passed to the base adapter.
     */
    public CarAppraiseDetailAdapter(Activity context) {
        super(context);
        primaryDelegate = new TopicCommentItemView(context);
        addItemViewDelegate(primaryDelegate);
        addItemViewDelegate(new KobeiImageItemView(context));
        addItemViewDelegate(new KoubeiTopicItemView(context));
        addItemViewDelegate(new KobeiCommentTitleItemView(context));
        addItemViewDelegate(new AddTopicItemView(context));
        addItemViewDelegate(new KobeiVideoItemView(context));
        addItemViewDelegate(new KobeiSerialInfoItemView(context));
    }
}
