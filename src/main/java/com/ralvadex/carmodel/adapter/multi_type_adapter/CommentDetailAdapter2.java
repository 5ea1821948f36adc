/*
 * Binds one comment in a comment detail list. It draws the author through CarModelItemBinder and
 * fills the like count, the praise icon and the relative publish time. CarModelCommentUtils then
 * binds the outer content and the inner reply. Each tappable area calls dispatchClick with a
 * numeric code, and dispatchClick forwards the code, the bean, the clicked view and the row
 * position to the OnItemChildClickListener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.DateUtils;

public class CommentDetailAdapter2 extends BaseLayoutBinder<MultiTypeCarAppraiseCommentDetailBean, BaseWrapperMultiTypeViewHolder> {

    private Context context;
    /**
     * Raw type. May be null, and dispatchClick drops the event when it is.
     */
    private OnItemChildClickListener clickListener;

    public CommentDetailAdapter2(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_comment_detail_view;
    }

    @Override
    protected void bind(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarAppraiseCommentDetailBean bean) {
        // getCommentUser extracts the author from the comment bean before bindUser draws it with
        // the adapter's context.
        CarModelItemBinder.bindUser(holder, CarModelCommentUtils.getCommentUser(bean.getCarModelCommonCommentBean()), getContext());
        TextView bitTextView = (TextView) holder.findViewById(R.id.carmodel__comment_praise_text);
        // The label comes from getLikeCountText, so the count's formatting is decided there rather
        // than here.
        bitTextView.setText(CarModelCommentUtils.getLikeCountText(bean.getCarModelCommonCommentBean().getLikeCount()));
        ImageView praiseIcon = (ImageView) holder.findViewById(R.id.carmodel__comment_praise_icon);
        boolean isAgreed = bean.getCarModelCommonCommentBean().isIsAgreed();

        final View praiseContent = holder.findViewById(R.id.carmodel_praise_content);
        // An already agreed comment gets the pressed icon and no click handling. Otherwise a tap
        // reports code 3.
        if (isAgreed) {
            // The listener is cleared explicitly because holders are reused. Without this, a row
            // for an agreed comment could keep the praise listener set for an earlier item.
            praiseContent.setOnClickListener(null);
            praiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
        } else {
            praiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
            praiseContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes praiseContent rather than v. Both are the same view here, since this
                    // listener is attached to praiseContent.
                    dispatchClick(3, praiseContent, bean, holder);
                }
            });
        }

        holder.findViewById(R.id.carmodel_comment_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(5, v, bean, holder);
            }
        });

        // The outer and inner content areas both report code 6, so they are handled the same way.
        holder.findViewById(R.id.carmodel_comment_out_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(6, v, bean, holder);
            }
        });

        holder.findViewById(R.id.carmodel_comment_inner_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(6, v, bean, holder);
            }
        });

        TextView publishTime = (TextView) holder.findViewById(R.id.carmodel_user_publish_time);
        String inputTime = bean.carModelCommonCommentBean.getCreateTime();
        // An empty or null create time hides the label with GONE. Otherwise relativeDateLabel
        // turns the stored time into its label.
        if (!TextUtils.isEmpty(inputTime)) {
            publishTime.setVisibility(View.VISIBLE);
            publishTime.setText(DateUtils.relativeDateLabel(inputTime));
        } else {
            publishTime.setVisibility(View.GONE);
        }

        // The outer content is bound before the inner reply, and both get the same comment bean.
        CarModelCommentUtils.bindOuterContent(getContext(), holder, bean.getCarModelCommonCommentBean());
        CarModelCommentUtils.bindInnerReply(getContext(),holder,bean.getCarModelCommonCommentBean());
    }

    /**
     * Single exit for every click in this class: it passes the bean itself, not the view's data,
     * and looks up the position at the time of the click.
     */
    public void dispatchClick(int type, View view, @NonNull MultiTypeCarAppraiseCommentDetailBean bean, @NonNull BaseWrapperMultiTypeViewHolder holder) {
        if (clickListener != null) {
            clickListener.onItemChildClick(type, bean, view, getPosition(holder));
        }
    }
}
