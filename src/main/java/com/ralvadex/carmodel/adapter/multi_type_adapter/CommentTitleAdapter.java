/*
 * Binds the comment title row. It shows either a no-comment prompt or a prompt with the formatted
 * comment count, loads a circle-cropped image into car_image depending on login state, and reports
 * a tap anywhere on the row with code 7.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoUtils;

public class CommentTitleAdapter extends BaseLayoutBinder<MultiTypeCarAppraiseCommentTitleBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Raw type. May be null, and the row listener checks it on each tap.
     */
    private OnItemChildClickListener clickListener;

    public CommentTitleAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_comment_title_view;
    }

    @Override
    protected void bind(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarAppraiseCommentTitleBean bean) {
        // A count of exactly zero picks the fixed prompt. Any other value is passed through
        // formatCount into the second message.
        if (bean.comments == 0) {
            ((TextView) holder.findViewById(R.id.text)).setText("暂无评论，快来说说吧。");
        } else {
            ((TextView) holder.findViewById(R.id.text)).setText("已有" + CarModelCommentUtils.formatCount(bean.comments) + "条评论，快来说说吧");
        }

        // When logged in, the image source is built by formatImageUrl from getUserNickname with
        // thumbSuffix. Both branches load into car_image with circle cropping, and only the source
        // differs.
        if (CarModuleRouter.isLoggedIn()) {
            ImageLoader3.load(ImageUrlUtils.formatImageUrl(UserInfoUtils.getUserNickname(), ImageUrlUtils.thumbSuffix))
                    .circleCrop(true)
                    .into((ImageView) holder.findViewById(R.id.car_image));
        } else {
            ImageLoader3.load("")
                    .circleCrop(true)
                    .into((ImageView) holder.findViewById(R.id.car_image));
        }

        // The whole row reports code 7 with the bean and the position found at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(7, bean, v, getPosition(holder));
                }
            }
        });
    }
}
