/*
 * Binds a header row in the multi-type list. The bean's title is passed through StrUtils.orEmpty
 * and set on the title view on every bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.utils.StrUtils;

/**
 * 口碑标题
 */
public class ReviewTitleAdapter extends BaseLayoutBinder<MultiTypeSummarizeReviewTitleBean, BaseWrapperMultiTypeViewHolder> {

    private com.ralvadex.carmodel.widget.introduce.ItemActionListener listener;

    public ReviewTitleAdapter(Context context, com.ralvadex.carmodel.widget.introduce.ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_review_head;
    }

    /**
     * The text is replaced on each bind, so a reused holder does not keep the title of the bean it
     * showed before.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeReviewTitleBean bean) {
        ((TextView) holder.getView(R.id.carmodel_title)).setText(StrUtils.orEmpty(bean.getTitle()));
    }
}
