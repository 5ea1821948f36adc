/*
 * Binds the comment-input header row for items of state type 3, inflated from a layout. The row
 * shows a prompt built from the comment count, plus a circular avatar of the signed-in user. A tap
 * on the row logs an event and posts a string key carrying the row position to CommentObservable.
 * Theme 1 switches the row to dark colours.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentAvatarAndTitleBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;

public class CommentItemTitleViewDelegate implements IRecycleItemView<IBaseBean> {

    Context mContext;

    public CommentItemTitleViewDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_comment_title_view;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {

        int itemType = item.getStateType();

        // Only items whose state type is 3 are claimed.
        if (itemType == 3) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, final int position) {
        if (item == null || !(item instanceof ComponentCommentAvatarAndTitleBean)) {
            return;
        }
        ComponentCommentAvatarAndTitleBean titleCommentBean = (ComponentCommentAvatarAndTitleBean) item;
        TextView textView = (TextView) holder.getView(R.id.text);
        //设置标题内容
        if(titleCommentBean.comments == 0) {
            textView.setText("暂无评论，快来说说吧。");
        }else {
            String title = "已有" + CommentUtil.getCommentCount(titleCommentBean.comments) + "条评论，快来说说吧";
            textView.setText(title);
        }

        ImageView title_avator = (ImageView) holder.getView(R.id.car_image);

        //获取头像
        if (ModelServiceUtil.isLogin()) {
            // When signed in, the user's avatar path is rewritten for the AVATAR_SIZE_120 size
            // before it is loaded as a circle.
            String avatar = UserUtil.getUserAvatar();
            avatar = PhotoPathUtil.replaceAvatarPath(avatar, PhotoPathUtil.AVATAR_SIZE_120);
            ImageLoader3.load(avatar).setCircle(true).into(title_avator);
        } else {
            // When not signed in, an empty path is passed to the same circular loader.
            String avatar = "";
            ImageLoader3.load(avatar).setCircle(true).into((ImageView) holder.getView(R.id.car_image));
        }

        // The observer receives a plain string, not the bean. For example, position 0 posts
        // "COMMENT_TITLE_IMAGE_ITEM0", so the receiver must split the position off the key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventorUtils.pointClickCtitleAndCrgn("shurukuang", "pinglun");

                CommentObservable.getInstance().addData("COMMENT_TITLE_IMAGE_ITEM" + position);
            }
        });

        View contentLayout = holder.getView(R.id.ll_content);

        int theme = titleCommentBean.theme;

        // Theme 1 sets a dark background, a rounded grey input shape and grey text. Other themes
        // keep the layout's look.
        if (1 == theme) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.component_c_222222));
            textView.setBackgroundResource(R.drawable.component_shape_c_33646464_round_16);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_a7a7a7));
        }
    }
}
