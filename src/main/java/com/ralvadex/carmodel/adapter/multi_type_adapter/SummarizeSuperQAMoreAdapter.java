/*
 * Shows a "load more" row whose text comes from the item's title through StrUtils.orEmpty. A tap
 * on that text forwards action code 1106 with the item, the view and the holder's current position
 * to the listener. The listener is called without a null check, so it must be supplied at
 * construction.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;

class SummarizeSuperQAMoreAdapter extends BaseLayoutBinder<MultiTypeSummarizeSuperQAMoreBean, BaseWrapperMultiTypeViewHolder> {
    private ItemActionListener introduceListener;
    public SummarizeSuperQAMoreAdapter(Context context,ItemActionListener introduceListener) {
        super(context);
        this.introduceListener = introduceListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeSuperQAMoreBean item) {
        TextView loadmore = (TextView) holder.getView(R.id.tv_loadmore);
        loadmore.setText(StrUtils.orEmpty(item.getTitle()));
        // This fetches the same tv_loadmore view again, so the click target is the title text
        // itself.
        TextView v_look_up = (TextView) holder.getView(R.id.tv_loadmore);
        v_look_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time; a null listener here throws instead of
                // being skipped.
                introduceListener.onItemClick(1106,item,v,getPosition(holder));
            }
        });
    }
}
