/*
 * Binds the placeholder row shown for an empty comment list. It shows the bean's message when one
 * is present, and it reports taps on the empty-state image with code 8 when a listener was
 * supplied.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;

public class CommentEmptyAdapter extends BaseLayoutBinder<MultiTypeCarModelCommentEmptyBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Raw type and possibly null. When null, no tap handling is attached at all.
     */
    private OnItemChildClickListener clickListener;

    public CommentEmptyAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_comment_empty;
    }

    @Override
    protected void bind(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarModelCommentEmptyBean bean) {
        // Only a non-empty message replaces the text view's content. A null or empty message
        // leaves whatever text the view already has.
        String content = bean.content;
        if (!TextUtils.isEmpty(content)) {
            ((TextView) holder.findViewById(R.id.tv_empty)).setText(content);
        }
        // The outer check skips registering a listener. The inner check repeats it at click time.
        if (clickListener != null) {
            holder.findViewById(R.id.carmodel_comment_empty_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports code 8, the bean and the position read when the tap happens.
                        clickListener.onItemChildClick(8, bean, v, getPosition(holder));
                    }
                }
            });
        }
    }
}
